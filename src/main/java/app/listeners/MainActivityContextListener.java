package app.listeners;

import com.jalrara.india.ui.activities.MainActivity;

/**
 * Injects {@link MainActivity} once, when its context becomes available.
 */
public final class MainActivityContextListener implements c.b_2 {

    public final InjectableMainActivity activity;

    /**
     * Holds the activity so the callback can inject it later.
     */
    public MainActivityContextListener(InjectableMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        InjectableMainActivity activity = this.activity;
        // The flag limits injection to once, even if this callback fires again.
        if (!activity.injected) {
            activity.injected = true;
            ((MainActivityInjector) activity.c()).inject((MainActivity) activity);
        }
    }
}
