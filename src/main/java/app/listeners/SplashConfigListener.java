/*
 * Reacts to the completion of a Boolean task on the splash screen. On success it calls a() on
 * remoteConfig and takes the base URL from b(). It stores that URL in the activity's baseUrlHolder
 * and in the "recent" preferences, then starts loading splash data and observes the view model's
 * configState. On failure it skips all of that and opens MainActivity.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.lifecycle.LifecycleOwnerKt;

import com.jalrara.india.ui.activities.MainActivity;
import com.jalrara.india.ui.activities.SplashActivity;
import com.jalrara.india.ui.activities.SplashActivity.SplashViewModelObserverWrapper;
import com.jalrara.india.ui.viewmodels.MainViewModel;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import ub.h_2;

public final class SplashConfigListener implements OnCompleteListener<Boolean> {
    public final h_2 remoteConfig;
    public final SplashActivity activity;

    public SplashConfigListener(h_2 remoteConfig, SplashActivity activity) {
        this.remoteConfig = remoteConfig;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<Boolean> task) {
        if (task.isSuccessful()) {
            task.getResult();
            remoteConfig.a();
            Log.i("123321", "fetchUrl: ".concat(remoteConfig.b()));
            activity.baseUrlHolder.setBaseUrl(remoteConfig.b());
            SharedPreferences.Editor editor = activity.getSharedPreferences("recent", Context.MODE_PRIVATE).edit();
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so this does not block the main thread.
            editor.putString("base_url", remoteConfig.b()).apply();
            // The coroutine runs in the activity's lifecycle scope, so it is cancelled when the
            // activity is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SplashGetDataCoroutineKt.getSplashData(activity, continuation));
            activity.getViewModel().configState.observe(activity, new SplashViewModelObserverWrapper(new ConfigResultHandler(activity)));
        } else {
            // A failed task, whatever the cause, leads straight to MainActivity and ends the
            // splash screen.
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        }
    }
}
