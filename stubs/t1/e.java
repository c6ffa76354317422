package t1;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import x1.f_2;

/**
 * Stand-in for Room's EntityInsertionAdapter under its minified name: c() is the statement's SQL,
 * e() binds one entity, f() inserts a list; room-runtime's adapter does the work.
 */
public abstract class e extends EntityInsertionAdapter<Object> {
    public e(RoomDatabase database) {
        super(database);
    }

    public abstract String c();

    public abstract void e(f_2 statement, Object object);

    @Override
    protected final String createQuery() {
        return c();
    }

    @Override
    protected final void bind(SupportSQLiteStatement statement, Object object) {
        e(new f_2(statement), object);
    }

    public final void f(Iterable<?> entities) {
        insert(entities);
    }
}
