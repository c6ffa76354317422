// Stand-in for the android-downloader library's DownloadManagerImpl (see DownloadService). f is the
// shared instance, c the tasks handed in. a(task) starts the task on a background thread, resuming
// a partial file with a Range request; a task whose id is already downloading pauses that download
// instead. Callbacks run on the main thread.
package mc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;


public class a_2 implements nc.b_2 {
    public static mc.a_2 f;
    public final List<tc.a_2> c = new ArrayList<>();
    private final List<tc.a_2> running = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public a_2(Context context) {
    }

    public synchronized void a(tc.a_2 task) {
        for (tc.a_2 other : running) {
            if (other.c.equals(task.c)) {
                other.paused = true;
                c.remove(task);
                return;
            }
        }
        running.add(task);
        main.post(task.a::a);
        new Thread(() -> download(task)).start();
    }

    private void download(tc.a_2 task) {
        File file = new File(task.f);
        try {
            long done = file.exists() ? file.length() : 0;
            HttpURLConnection connection = (HttpURLConnection) new URL(task.e).openConnection();
            if (done > 0) connection.setRequestProperty("Range", "bytes=" + done + "-");
            int code = connection.getResponseCode();
            if (code != 200 && code != 206) throw new uc.a_2("HTTP " + code);
            if (code == 200) done = 0;
            long total = done + connection.getContentLengthLong();
            try (InputStream in = connection.getInputStream(); FileOutputStream out = new FileOutputStream(file, done > 0)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    long progress = done;
                    main.post(() -> task.a.e(progress, total));
                    if (task.paused) {
                        finish(task, task.a::d);
                        return;
                    }
                }
            }
            finish(task, task.a::g);
        } catch (Exception e) {
            uc.a_2 error = e instanceof uc.a_2 ? (uc.a_2) e : new uc.a_2(String.valueOf(e.getMessage()));
            finish(task, () -> task.a.c(error));
        }
    }

    private synchronized void finish(tc.a_2 task, Runnable callback) {
        running.remove(task);
        c.remove(task);
        main.post(callback);
    }
}
