package s7;

import androidx.mediarouter.app.MediaRouteButton;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Google Cast framework's CastButtonFactory (s7.a_2): the buttons set up so far. */
public final class a_2 {
    public static final List<WeakReference<MediaRouteButton>> a = new ArrayList<>();
}
