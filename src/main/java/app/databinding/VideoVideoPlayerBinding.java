/*
 * Holds the views of the video player screen so its code reads them as fields. It creates and
 * looks up nothing itself, so whoever constructs it must pass views already found in that layout.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.chip.ChipGroup;
import com.jalrara.india.ui.player.dtpv.DoubleTapPlayerView;

/**
 * View binding of activity_video_player.
 */
public final class VideoVideoPlayerBinding {
    public final ConstraintLayout root;
    public final ImageView bannar;
    public final ChipGroup chipGroup;
    public final TextView emptyView;
    public final RecyclerView liveRecycler;
    public final ProgressBar progressBar;
    public final ConstraintLayout startAppMrec;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final DoubleTapPlayerView video_view;

    /**
     * root and startAppMrec are both ConstraintLayout, so swapping them in a call still compiles;
     * arguments must follow the parameter order.
     */
    public VideoVideoPlayerBinding(ConstraintLayout root, ImageView bannar, ChipGroup chipGroup, TextView emptyView,
            RecyclerView liveRecycler, ProgressBar progressBar, ConstraintLayout startAppMrec,
            SwipeRefreshLayout swipeRefreshLayout, DoubleTapPlayerView video_view) {
        this.root = root;
        this.bannar = bannar;
        this.chipGroup = chipGroup;
        this.emptyView = emptyView;
        this.liveRecycler = liveRecycler;
        this.progressBar = progressBar;
        this.startAppMrec = startAppMrec;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.video_view = video_view;
    }
}
