package t1;

import androidx.room.RoomSQLiteQuery;

/**
 * Stand-in for Room's RoomSQLiteQuery under its minified name: wraps a pooled room-runtime query.
 * o(count, sql) is acquire(sql, count), with the arguments the other way round.
 */
public final class x {
    public final RoomSQLiteQuery query;

    private x(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static x o(int argumentCount, String sql) {
        return new x(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    public void Q(int index) {
        query.bindNull(index);
    }

    public void k(int index, String value) {
        query.bindString(index, value);
    }

    public void s() {
        query.release();
    }
}
