package s7;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.mediarouter.media.MediaRouteSelector;

import com.google.android.gms.cast.framework.CastStateListener;

/**
 * Stand-in for the Google Cast framework's CastContext (s7.b_2), which Maven Central does
 * not serve. It is a device that finds no cast device: the shared instance offers an empty route
 * selector, does not use the Cast device dialog, and its session manager reports no devices.
 */
public final class b_2 {
    /** The framework's logger. */
    public static final Logger m = new Logger("CastContext");
    private static b_2 shared;

    /** Cast options; {@code n} is 1 when the Cast device dialog is used. */
    public final Options e_3 = new Options();
    /** The merged route selector source. */
    public final s0_2 b = () -> MediaRouteSelector.EMPTY.asBundle();
    public final i_2 c = new i_2();

    /** removeCastStateListener(CastStateListener). */
    public void removeCastStateListener(CastStateListener listener) {
        c.listeners.remove(listener);
    }

    /** getSharedInstance(Context). */
    public static synchronized b_2 a(Context context) {
        if (shared == null) {
            shared = new b_2();
        }
        return shared;
    }

    public static final class Options {
        public int n;
    }

    /** Logs to logcat under the framework's tag. */
    public static final class Logger {
        private final String tag;

        public Logger(String tag) {
            this.tag = tag;
        }

        public void d(String message, Throwable error) {
            Log.d(tag, message, error);
        }

        public void a(Throwable error, String format, Object... args) {
            Log.e(tag, String.format(format, args), error);
        }
    }
}
