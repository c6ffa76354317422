package app.listeners;

import com.jalrara.india.ui.activities.MainActivity;

/**
 * Hilt injector for {@link MainActivity}.
 */
public interface MainActivityInjector {

    /**
     * Called at most once per activity, from MainActivityContextListener.
     */
    void inject(MainActivity activity);
}
