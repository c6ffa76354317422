// Stand-in for the android-downloader library's DownloadListener (see DownloadService): a start,
// b waiting, c failed, d paused, e progress (bytes, total), f removed, g success.
package nc;

public interface a_2 {
    void a();

    void b();

    void c(uc.a_2 e);

    void d();

    void e(long progress, long max);

    void f();

    void g();
}
