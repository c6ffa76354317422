package l1;

import android.os.Bundle;

import androidx.mediarouter.media.MediaRouteSelector;

/** The media router's MediaRouteSelector under its minified name (l1.j0_2), used by the Google Cast code; hands on to the real one. */
public final class j0_2 {
    /** fromBundle(Bundle) */
    public static MediaRouteSelector b(Bundle bundle) {
        return MediaRouteSelector.fromBundle(bundle);
    }
}
