package com.google.android.gms.internal.cast;

import android.util.Log;

/** Stand-in for the Google Cast library's usage logger (com.google.android.gms.internal.cast.z8_2): logs the route dialog kind to logcat. */
public final class z8_2 {
    public static void a(m3_2 dialog) {
        Log.d("CastAnalytics", dialog.name());
    }
}
