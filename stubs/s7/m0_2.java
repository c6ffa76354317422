package s7;

import com.google.android.gms.cast.framework.CastStateListener;

/** Stand-in for the Google Cast framework's wrapper that hands a CastStateListener to the session manager (s7.m0_2). */
public final class m0_2 {
    public final CastStateListener listener;

    public m0_2(CastStateListener listener) {
        this.listener = listener;
    }
}
