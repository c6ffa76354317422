/*
 * Shows a short "Fetch failed" toast on the splash activity when the task it listens to is
 * canceled.
 */
package app.listeners;

import com.google.android.gms.tasks.OnCanceledListener;

import android.widget.Toast;

import com.jalrara.india.ui.activities.SplashActivity;

public final class SplashFetchFailureCallback implements OnCanceledListener {

    public final SplashActivity activity;

    public SplashFetchFailureCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCanceled() {
        // Same text as the failure listener, so a cancel looks like a failure to the user.
        Toast.makeText(activity, "Fetch failed", Toast.LENGTH_SHORT).show();
    }
}
