/*
 * Two channels share one tag, "Measurement": failureLog writes at ERROR and statusLog at VERBOSE.
 */
package app.measurement;

import android.util.Log;

/**
 * Logs failures and status changes of the measurement service.
 */
public final class ServiceLogger {
    public final Channel failureLog = new Channel(Log.ERROR);
    public final Channel statusLog = new Channel(Log.VERBOSE);

    /** Writes to the Android log at one priority. */
    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "Measurement", message);
        }

        public void logWithValue(Object value, String message) {
            // Puts the value after the message: value 5 with "count" gives "count: 5", and a null
            // value prints as "null".
            log(message + ": " + value);
        }
    }
}
