/*
 * Callback contract with a single method that receives the SplashActivity.
 */
package app.listeners;

import com.jalrara.india.ui.activities.SplashActivity;

public interface SplashCallback {
    void onSplashReady(SplashActivity activity);
}
