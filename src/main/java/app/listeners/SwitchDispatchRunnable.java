package app.listeners;

import android.util.Pair;
import android.webkit.WebView;

import com.jalrara.india.ui.activities.VideoPlayerActivity;

import j5.n2_2;

import java.io.Serializable;

/**
 * Runs one of two tasks chosen by {@code kind}: 0 plays a URL after destroying its web view,
 * any other value forwards an error to the player's event listener.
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
                te.Intrinsics.f(webView, "$this_apply");
                te.Intrinsics.f(activity, "this$0");
                te.Intrinsics.f(url, "$it");
                webView.stopLoading();
                webView.destroy();
                activity.initializePlayer(url);
                break;
            default:
                // Any other kind needs a Pair whose first element is an Integer, plus an Exception
                // payload.
                n2_2.a_2 container = (n2_2.a_2) first;
                Pair pair = (Pair) second;
                Exception ex = (Exception) payload;
                container.this$0.h.O((Integer) pair.first, (n6.y_2.b_2) pair.second, ex);
                break;
        }
    }
}
