package a1;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/**
 * Stand-in for Room's CursorUtil under its minified name: a(cursor, column) is
 * getColumnIndexOrThrow.
 */
public final class b_2 {
    private b_2() {
    }

    public static int a(Cursor cursor, String column) {
        return CursorUtil.getColumnIndexOrThrow(cursor, column);
    }
}
