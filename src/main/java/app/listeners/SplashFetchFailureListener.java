/*
 * Shows a short "Fetch failed" toast on the splash activity when the task it listens to fails,
 * using the activity as the toast's context.
 */
package app.listeners;

import com.google.android.gms.tasks.OnFailureListener;

import android.widget.Toast;

import com.jalrara.india.ui.activities.SplashActivity;

public final class SplashFetchFailureListener implements OnFailureListener {

    public final SplashActivity activity;

    public SplashFetchFailureListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception exc) {
        // The exception is not shown to the user.
        Toast.makeText(activity, "Fetch failed", Toast.LENGTH_SHORT).show();
    }
}
