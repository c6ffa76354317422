package app.listeners;

import android.util.Pair;
import android.webkit.WebView;

import com.jalrara.india.ui.activities.VideoPlayerActivity;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.MediaSource;

import java.io.Serializable;

/**
 * Runs one of two tasks chosen by {@code kind}: 0 plays a URL after destroying its web view,
 * any other value forwards a DRM session manager error to an event listener.
 */
public final class SwitchDispatchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Serializable payload;

    /**
     * kind is the last argument, though it is the first field.
     */
    public SwitchDispatchRunnable(Object first, Object second, Serializable payload, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Needs a WebView, a VideoPlayerActivity and a String URL, or the casts throw
            // ClassCastException.
            case 0:
                WebView webView = (WebView) first;
                VideoPlayerActivity activity = (VideoPlayerActivity) second;
                String url = (String) payload;
                webView.stopLoading();
                webView.destroy();
                activity.initializePlayer(url);
                break;
            default:
                // Any other kind needs the listener, a Pair of the window index and media period id,
                // plus an Exception payload.
                DrmSessionEventListener listener = (DrmSessionEventListener) first;
                Pair pair = (Pair) second;
                Exception ex = (Exception) payload;
                listener.onDrmSessionManagerError((Integer) pair.first, (MediaSource.MediaPeriodId) pair.second, ex);
                break;
        }
    }
}
