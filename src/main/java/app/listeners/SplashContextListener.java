/*
 * Injects the splash activity once: on the first context callback it sets injected, casts
 * generatedComponent() to SplashCallback and passes the activity to onSplashReady.
 */
package app.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.jalrara.india.ui.activities.SplashActivity;

/**
 * Injects {@link SplashActivity} once, when its context becomes available.
 */
public final class SplashContextListener implements OnContextAvailableListener {

    public final InjectableSplashActivity activity;

    public SplashContextListener(InjectableSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!activity.injected) {
            // Set before the call, so later context callbacks on the same activity do nothing.
            activity.injected = true;
            ((SplashCallback) activity.generatedComponent()).onSplashReady((SplashActivity) activity);
        }
    }
}
