/*
 * Given a SQLiteDatabase, deletes every row of log_event_dropped and then writes the value of
 * eventStore.b.a() into last_metrics_upload_ms.
 */
package app.listeners;

import android.database.sqlite.SQLiteDatabase;

/**
 * Clears the dropped log events and records the time of the metrics upload.
 */
public final class LogEventCleanupCallback implements f5.z.a_2 {

    public final Object store;

    public LogEventCleanupCallback(Object store) {
        this.store = store;
    }

    @Override
    public final Object apply(Object obj) {
        f5.z eventStore = (f5.z) store;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        eventStore.getClass();
        database.compileStatement("DELETE FROM log_event_dropped").execute();
        // There is no WHERE clause, so every row of global_log_event_state gets the value.
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.b.a()).execute();
        return null;
    }
}
