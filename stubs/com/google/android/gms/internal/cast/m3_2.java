package com.google.android.gms.internal.cast;

/** Stand-in for the Google Cast library's route dialog kinds (com.google.android.gms.internal.cast.m3_2). */
public enum m3_2 {
    CAST_SDK_DEFAULT_DEVICE_DIALOG,
    CAST_DEFAULT_MEDIA_ROUTER_DIALOG
}
