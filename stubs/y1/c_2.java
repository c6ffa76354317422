package y1;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Stand-in for androidx.sqlite's SupportSQLiteDatabase under its minified name: wraps the real
 * database; j runs one SQL statement.
 */
public final class c_2 {
    public final SupportSQLiteDatabase database;

    public c_2(SupportSQLiteDatabase database) {
        this.database = database;
    }

    public void j(String sql) {
        database.execSQL(sql);
    }
}
