package app.listeners;

import android.widget.Toast;

import com.jalrara.india.ui.activities.SplashActivity;

/**
 * Shows a short "Fetch failed" toast when the fetch fails.
 */
public final class SplashFetchFailureCallback implements c9.c_2 {

    public final SplashActivity activity;

    public SplashFetchFailureCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void b() {
        SplashActivity activity = this.activity;
        te.Intrinsics.f(activity, "this$0");
        Toast.makeText(activity, "Fetch failed", 0).show();
    }
}
