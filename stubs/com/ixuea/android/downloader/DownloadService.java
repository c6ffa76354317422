// Stand-in for the android-downloader library's service (not served here); with nc.*, mc.a_2,
// tc.a_2 and uc.a_2 it really downloads a URL to a file, with progress, pause/continue and failure
// callbacks. The field a is the shared download manager.
package com.ixuea.android.downloader;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class DownloadService extends Service {
    public static nc.b_2 a;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
