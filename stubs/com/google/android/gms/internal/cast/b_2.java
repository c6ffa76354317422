package com.google.android.gms.internal.cast;

import androidx.mediarouter.app.MediaRouteDialogFactory;

/** Stand-in for the Google Cast library's device dialog factory (com.google.android.gms.internal.cast.b_2): the default media router dialogs. */
public final class b_2 extends MediaRouteDialogFactory {
    public static b_2 b;
}
