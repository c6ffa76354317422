package t1;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import x1.f_2;

/**
 * Stand-in for Room's SharedSQLiteStatement under its minified name: c() is the SQL, a() acquires
 * the shared statement and d() releases it, through room-runtime's SharedSQLiteStatement.
 */
public abstract class a0_2 extends SharedSQLiteStatement {
    public a0_2(RoomDatabase database) {
        super(database);
    }

    public abstract String c();

    @Override
    protected final String createQuery() {
        return c();
    }

    public final f_2 a() {
        return new f_2(acquire());
    }

    public final void d(f_2 statement) {
        release(statement.statement);
    }
}
