package s7;

import com.google.android.gms.cast.framework.CastStateListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Google Cast framework's SessionManager (s7.i_2): with no cast device the
 * cast state is NO_DEVICES_AVAILABLE (1) and stays so; listeners are kept for a state change.
 */
public final class i_2 {
    public static final b_2.Logger c = new b_2.Logger("SessionManager");
    public final List<CastStateListener> listeners = new ArrayList<>();

    /** The session manager's service: getCastState() and addCastStateListener(). */
    public final y_2 a = new y_2() {
        @Override
        public int a() {
            // This is always NO_DEVICES_AVAILABLE, while the real session manager reports the
            // current cast state.
            return 1;
        }

        @Override
        public void P0(m0_2 listener) {
            listeners.add(listener.listener);
        }
    };
}
