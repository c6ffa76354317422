/*
 * Injects the MainActivity it wraps once: on the first context callback it sets injected, casts
 * generatedComponent() to MainActivityInjector and calls inject.
 */
package app.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.jalrara.india.ui.activities.MainActivity;

/**
 * Injects {@link MainActivity} once, when its context becomes available.
 */
public final class MainActivityContextListener implements OnContextAvailableListener {

    public final InjectableMainActivity activity;

    public MainActivityContextListener(InjectableMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!activity.injected) {
            // Set before inject runs, so any later context callback on the same activity finds it
            // true and does nothing.
            activity.injected = true;
            ((MainActivityInjector) activity.generatedComponent()).inject((MainActivity) activity);
        }
    }
}
