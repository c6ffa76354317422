// Stand-in for the android-downloader library's DownloadInfo (see DownloadService): a listener,
// c id, e url, f target path.
package tc;

public class a_2 {
    public nc.a_2 a;
    public String c;
    public String e;
    public String f;
    public volatile boolean paused;
}
