// Stand-in for the android-downloader library's DownloadException (see DownloadService).
package uc;

public class a_2 extends RuntimeException {
    public a_2(String message) {
        super(message);
    }
}
