// Stand-in for the android-downloader library's DownloadManager type (see DownloadService).
package nc;

public interface b_2 {
}
