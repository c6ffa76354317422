package app.listeners;

import com.jalrara.india.ui.activities.VideoPlayerActivity;

/**
 * Hilt injector for {@link VideoPlayerActivity}.
 */
public interface VideoPlayerInjector {

    /**
     * Called at most once per activity, from VideoPlayerContextListener, with the activity
     * component.
     */
    void inject(VideoPlayerActivity activity);
}
