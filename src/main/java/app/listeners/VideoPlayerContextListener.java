/*
 * Injects the VideoPlayerActivity once: the first context callback sets injected, casts
 * generatedComponent() to VideoPlayerInjector and calls inject with the activity.
 */
package app.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.jalrara.india.ui.activities.VideoPlayerActivity;

/**
 * Injects {@link VideoPlayerActivity} once, when its context becomes available.
 */
public final class VideoPlayerContextListener implements OnContextAvailableListener {

    public final InjectableVideoPlayerActivity activity;

    public VideoPlayerContextListener(InjectableVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!activity.injected) {
            // Set before inject, so later context callbacks on the same activity find it true and
            // skip injection.
            activity.injected = true;
            ((VideoPlayerInjector) activity.generatedComponent()).inject((VideoPlayerActivity) activity);
        }
    }
}
