package t1;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import x1.f_2;

/**
 * Stand-in for Room's EntityDeletionOrUpdateAdapter under its minified name: c() is the
 * statement's SQL, e() binds one entity, f() runs it for each entity of a list; room-runtime's
 * adapter does the work.
 */
public abstract class d_2 extends EntityDeletionOrUpdateAdapter<Object> {
    public d_2(RoomDatabase database) {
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

    public final int f(Iterable<?> entities) {
        return handleMultiple(entities);
    }
}
