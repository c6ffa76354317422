/*
 * Runnable that destroys a WebView and then starts the activity's player on the stored url, so the
 * WebView is released before initializePlayer runs.
 */
package app.listeners;

import android.webkit.WebView;

import com.jalrara.india.ui.activities.VideoPlayerActivity;

public final class WebViewDestroyTask implements Runnable {
    public final WebView webView;
    public final VideoPlayerActivity activity;
    public final String url;

    public WebViewDestroyTask(WebView webView, VideoPlayerActivity activity, String url) {
        this.webView = webView;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void run() {
        webView.destroy();
        activity.initializePlayer(url);
    }
}
