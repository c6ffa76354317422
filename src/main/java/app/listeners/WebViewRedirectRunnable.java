/*
 * Runnable that ends a web view and plays a URL in VideoPlayerActivity's player; after run the web
 * view cannot be used again.
 */
package app.listeners;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.jalrara.india.ui.activities.VideoPlayerActivity;

/**
 * Stops and destroys the web view, then plays the given URL in the player.
 */
public final class WebViewRedirectRunnable implements Runnable {

    public final WebView webView;
    public final VideoPlayerActivity activity;
    public final String url;
    public final WebResourceRequest request;

    public WebViewRedirectRunnable(WebView webView, VideoPlayerActivity activity, String url, WebResourceRequest request) {
        this.webView = webView;
        this.activity = activity;
        this.url = url;
        this.request = request;
    }

    @Override
    public final void run() {
        // Loading stops before destroy, so no page load is still running when the view is torn
        // down.
        webView.stopLoading();
        webView.destroy();
        request.getRequestHeaders();
        // The player starts only after the web view is gone.
        activity.initializePlayer(url);
    }
}
