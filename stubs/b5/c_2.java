package b5;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

/** Stand-in for DataTransport's internal name of its dropped-event record, for the reasons it gives. */
public final class c_2 {
    private c_2() {
    }

    /** Why events were dropped. */
    public enum a_2 {
        MAX_RETRIES_REACHED;

        /** The number DataTransport's LogEventDropped.Reason stores for this reason. */
        public int number() {
            return LogEventDropped.Reason.valueOf(name()).getNumber();
        }
    }
}
