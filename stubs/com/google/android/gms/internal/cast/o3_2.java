package com.google.android.gms.internal.cast;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import t1.x;

/**
 * Stand-in for Room's DBUtil, which the minifier merged into this class: a(db, query) runs the
 * query through DBUtil.query without copying the cursor or a cancellation signal.
 */
public final class o3_2 {
    private o3_2() {
    }

    public static Cursor a(RoomDatabase database, x query) {
        return DBUtil.query(database, query.query, false, null);
    }
}
