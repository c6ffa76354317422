package app.listeners;

import android.content.Intent;

import com.jalrara.india.ui.activities.MainActivity;
import com.jalrara.india.ui.activities.SplashActivity;

import c9.e;
import j5.t2_2;
import j5.x0_2;
import l7.t_2.a_2;

public final class SplashFailureHandler implements e, a_2 {
    public final Object target;

    public SplashFailureHandler(final Object target) {
        super();
        this.target = target;
    }

    @Override
    public final void c(final Exception exception) {
        final SplashActivity splashActivity = (SplashActivity) this.target;
        splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
        splashActivity.finish();
    }

    @Override
    public final void invoke(final Object o) {
        ((t2_2.c_2) o).h0(((x0_2) this.target).M);
    }
}
