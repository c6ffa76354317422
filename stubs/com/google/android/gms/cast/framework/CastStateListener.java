package com.google.android.gms.cast.framework;

/** Stand-in for the Google Cast framework's CastStateListener (not on Maven Central). */
public interface CastStateListener {
    void onCastStateChanged(int newState);
}
