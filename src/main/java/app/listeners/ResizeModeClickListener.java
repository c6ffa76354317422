package app.listeners;

import android.view.View;

import com.ghdlive.app.R;
import com.jalrara.india.ui.activities.VideoPlayerActivity;
import com.jalrara.india.ui.player.dtpv.DoubleTapPlayerView;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Toggles the player between fit and crop resize modes and shows the new mode.
 */
public final class ResizeModeClickListener implements View.OnClickListener {

    public final VideoPlayerActivity activity;

    public ResizeModeClickListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        VideoPlayerActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        DoubleTapPlayerView scalableView = activity.playerView;
        if (scalableView != null) {
            // Scale is reset to 1 before the mode changes.
            scalableView.setScale(1.0f);
        }
        StyledPlayerView playerView = activity.playerView;
        // Only mode 0 (fit) switches to 3 (fill). Every other mode returns to fit, and with no
        // view nothing changes.
        boolean isFit = playerView != null && playerView.getResizeMode() == 0;
        if (isFit) {
            StyledPlayerView playerView2 = activity.playerView;
            if (playerView2 != null) {
                playerView2.setResizeMode(3);
            }
            DoubleTapPlayerView doubleTapPlayerView = activity.playerView;
            String string = activity.getString(R.string.video_resize_crop);
            if (doubleTapPlayerView != null) {
                // A pending clear is removed first, so the new label stays for the full 1200 ms.
                doubleTapPlayerView.removeCallbacks(doubleTapPlayerView.getTextClearRunnable());
            }
            if (doubleTapPlayerView != null) {
                doubleTapPlayerView.showMessageOverlay();
            }
            if (doubleTapPlayerView != null) {
                doubleTapPlayerView.setCustomErrorMessage(string);
            }
            if (doubleTapPlayerView != null) {
                doubleTapPlayerView.postDelayed(doubleTapPlayerView.getTextClearRunnable(), 1200L);
            }
        } else {
            StyledPlayerView playerView3 = activity.playerView;
            if (playerView3 != null) {
                playerView3.setResizeMode(0);
            }
            DoubleTapPlayerView doubleTapPlayerView2 = activity.playerView;
            String string2 = activity.getString(R.string.video_resize_fit);
            if (doubleTapPlayerView2 != null) {
                // Same pending-clear removal as the crop branch.
                doubleTapPlayerView2.removeCallbacks(doubleTapPlayerView2.getTextClearRunnable());
            }
            if (doubleTapPlayerView2 != null) {
                doubleTapPlayerView2.showMessageOverlay();
            }
            if (doubleTapPlayerView2 != null) {
                doubleTapPlayerView2.setCustomErrorMessage(string2);
            }
            if (doubleTapPlayerView2 != null) {
                doubleTapPlayerView2.postDelayed(doubleTapPlayerView2.getTextClearRunnable(), 1200L);
            }
        }
        Player player = VideoPlayerActivity.player;
        // While playing, the controls get a 3.5 s auto-hide again. Paused playback keeps the
        // current timeout.
        if (player != null && player.isPlaying()) {
            StyledPlayerView playerView4 = activity.playerView;
            Intrinsics.checkNotNull(playerView4);
            playerView4.setControllerShowTimeoutMs(3500);
        }
    }
}
