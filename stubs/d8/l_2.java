package d8;

import com.google.android.gms.common.internal.Preconditions;

/** Play services' Preconditions under its minified name (d8.l_2), used by the Google Cast code; hands on to the real one. */
public final class l_2 {
    /** checkMainThread(String) */
    public static void d(String message) {
        Preconditions.checkMainThread(message);
    }
}
