package f5;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

/**
 * Stand-in for DataTransport's internal event store: it keeps the dropped-event counts and the
 * time of the last metrics upload in the SQLite database it is given.
 */
public final class z {
    /** A step run on the store's database or on a cursor of it. */
    public interface a_2<T, U> {
        U apply(T t);
    }

    /** Gives the wall-clock time in milliseconds. */
    public interface Clock {
        long a();
    }

    private final SQLiteDatabase db;
    public final Clock b;

    public z(SQLiteDatabase db, Clock clock) {
        this.db = db;
        this.b = clock;
        db.execSQL("CREATE TABLE IF NOT EXISTS log_event_dropped (log_source VARCHAR(45) NOT NULL,"
                + " reason INTEGER NOT NULL, events_dropped_count BIGINT NOT NULL, PRIMARY KEY(log_source, reason))");
        db.execSQL("CREATE TABLE IF NOT EXISTS global_log_event_state (last_metrics_upload_ms BIGINT PRIMARY KEY)");
        db.execSQL("INSERT INTO global_log_event_state SELECT ? WHERE NOT EXISTS (SELECT 1 FROM global_log_event_state)",
                new Object[] {clock.a()});
    }

    /** Adds count to the events of logSource dropped for reason. */
    public void s(long count, LogEventDropped.Reason reason, String logSource) {
        Object[] key = {logSource, reason.getNumber()};
        db.execSQL("INSERT OR IGNORE INTO log_event_dropped VALUES (?, ?, 0)", key);
        db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ?"
                + " WHERE log_source = ? AND reason = ?", new Object[] {count, logSource, key[1]});
    }
}
