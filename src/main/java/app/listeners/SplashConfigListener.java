package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.lifecycle.LifecycleOwnerKt;

import com.jalrara.india.ui.activities.MainActivity;
import com.jalrara.india.ui.activities.SplashActivity;
import com.jalrara.india.ui.activities.SplashActivity.SplashViewModelObserverWrapper;
import com.jalrara.india.ui.viewmodels.MainViewModel;

import c9.d_2;
import c9.i_2;
import ub.h_2;

public final class SplashConfigListener implements d_2 {
    public final h_2 remoteConfig;
    public final SplashActivity activity;

    public SplashConfigListener(h_2 remoteConfig, SplashActivity activity) {
        this.remoteConfig = remoteConfig;
        this.activity = activity;
    }

    @Override
    public final void d(i_2 task) {
        h_2 $remoteConfig = this.remoteConfig;
        SplashActivity $activity = this.activity;
        if (task.l()) {
            task.h();
            $remoteConfig.a();
            Log.i("123321", "fetchUrl: ".concat($remoteConfig.b()));
            $activity.baseUrlHolder.setBaseUrl($remoteConfig.b());
            SharedPreferences.Editor editor = $activity.getSharedPreferences("recent", 0).edit();
            editor.putString("base_url", $remoteConfig.b()).apply();
            cf.e.a(LifecycleOwnerKt.getLifecycleScope($activity), null, new SplashGetDataCoroutine($activity, null), 3);
            ((MainViewModel) $activity.viewModel$delegate.getValue()).configState.observe($activity, new SplashViewModelObserverWrapper(new ConfigResultHandler($activity)));
        } else {
            $activity.startActivity(new Intent($activity, MainActivity.class));
            $activity.finish();
        }
    }
}
