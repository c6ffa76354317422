package app.listeners;

import android.widget.Toast;

import com.jalrara.india.ui.activities.SplashActivity;

public final class SplashFetchFailureListener implements c9.e {

    public final SplashActivity activity;

    public SplashFetchFailureListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void c(Exception exc) {
        SplashActivity activity = this.activity;
        te.Intrinsics.f(activity, "this$0");
        // 0 is Toast.LENGTH_SHORT. The exception is not shown to the user.
        Toast.makeText(activity, "Fetch failed", 0).show();
    }
}
