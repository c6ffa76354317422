package x1;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Stand-in for androidx.sqlite's SupportSQLiteStatement under its minified name: wraps the real
 * statement. y binds a long, Q a null, k a string; l runs an UPDATE or DELETE.
 */
public final class f_2 {
    public final SupportSQLiteStatement statement;

    public f_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public void y(int index, long value) {
        statement.bindLong(index, value);
    }

    public void Q(int index) {
        statement.bindNull(index);
    }

    public void k(int index, String value) {
        statement.bindString(index, value);
    }

    public int l() {
        return statement.executeUpdateDelete();
    }
}
