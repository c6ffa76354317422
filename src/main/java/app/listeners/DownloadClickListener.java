/*
 * Handles the update screen's download button in one of two modes, chosen by the activity's
 * isDownloading flag. When the flag is clear, the click makes sure DownloadService is running and
 * obtains the shared mc.a_2 instance. It then builds a tc.a_2 task from the intent's "url" extra
 * and the activity's target file, attaches a DownloadStateListener and hands the task over. When
 * the flag is set, the click goes to installing the APK instead. On API 26 and later, if this
 * package may not install packages yet, it first opens the unknown-sources settings.
 */
package app.listeners;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalrara.india.ui.activities.UpdateActivity;
import com.ixuea.android.downloader.DownloadService;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Ref;
import nc.b_2;

public final class DownloadClickListener implements View.OnClickListener {
    public final UpdateActivity activity;

    public DownloadClickListener(UpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (!activity.isDownloading) {
            TextView statusText = activity.getBinding().info;
            Button downloadButton = activity.getBinding().download;
            final Context applicationContext = activity.getApplicationContext();
            b_2 downloadService = DownloadService.a;

            ActivityManager activityManager = (ActivityManager) applicationContext.getSystemService("activity");
            boolean serviceRunning = false;
            // The service is found by comparing class names; a null or empty list leaves
            // serviceRunning false, so the service gets started.
            List<ActivityManager.RunningServiceInfo> runningServices = activityManager.getRunningServices(Integer.MAX_VALUE);
            if (runningServices != null && runningServices.size() != 0) {
                for (int i = 0; i < runningServices.size(); ++i) {
                    if (runningServices.get(i).service.getClassName().equals(DownloadService.class.getName())) {
                        serviceRunning = true;
                        break;
                    }
                }
            }

            if (!serviceRunning) {
                applicationContext.startService(new Intent(applicationContext, DownloadService.class));
            }

            if (DownloadService.a == null) {
                // The instance is created at most once under the class lock and then cached in
                // DownloadService.a, so later clicks skip this block.
                synchronized (mc.a_2.class) {
                    if (mc.a_2.f == null) {
                        mc.a_2.f = new mc.a_2(applicationContext);
                    }
                }

                DownloadService.a = mc.a_2.f;
            }

            DownloadService.a = DownloadService.a;
            // The holder lets DownloadStateListener reach the same task object that is built
            // below.
            Ref.ObjectRef<tc.a_2> taskRef = new Ref.ObjectRef<>();
            String url = activity.getIntent().getStringExtra("url");
            File targetFile = activity.targetFile;
            String path = targetFile.getAbsolutePath();
            tc.a_2 task = new tc.a_2();
            // An empty "url" extra or an empty path ends the click with uc.a_2 before anything is
            // queued.
            if (TextUtils.isEmpty(url)) {
                throw new uc.a_2("uri cannot be null.");
            }
            task.e = url;
            if (TextUtils.isEmpty(path)) {
                throw new uc.a_2("path cannot be null.");
            }
            task.f = path;
            System.currentTimeMillis();
            // The checked value is the null literal, so this branch always runs and c always
            // receives the url.
            if (TextUtils.isEmpty(null)) {
                task.c = url;
            } else {
                task.c = null;
            }
            taskRef.element = task;

            task.a = new DownloadStateListener(statusText, activity, downloadButton, taskRef);
            mc.a_2 downloadManager = (mc.a_2) DownloadService.a;
            // The task is added to c before a(task) is called with it.
            downloadManager.c.add(task);
            downloadManager.a(task);
        } else {
            if (Build.VERSION.SDK_INT >= 26) {
                if (!activity.getPackageManager().canRequestPackageInstalls()) {
                    Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES");
                    String packageUri = String.format("package:%s", Arrays.copyOf(new Object[]{activity.getPackageName()}, 1));
                    // Request code 1234 identifies this request when the result reaches the
                    // activity's onActivityResult.
                    activity.startActivityForResult(intent.setData(Uri.parse(packageUri)), 1234);
                } else {
                    activity.installApk();
                }
            } else {
                activity.installApk();
            }
        }
    }
}
