/*
 * Click handler for the resize button of VideoPlayerActivity. It resets the view's zoom scale,
 * flips between RESIZE_MODE_FIT and RESIZE_MODE_FILL, shows the new mode's label in the view's
 * message overlay for 1.2 seconds, and, while video plays, sets the controller auto-hide to 3.5
 * seconds.
 */
package app.listeners;

import android.view.View;

import com.ghdlive.app.R;
import com.jalrara.india.ui.activities.VideoPlayerActivity;
import com.jalrara.india.ui.player.dtpv.DoubleTapPlayerView;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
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
        // playerView is a DoubleTapPlayerView that also serves as a StyledPlayerView, so each
        // local variable here names the same view.
        DoubleTapPlayerView scalableView = activity.playerView;
        if (scalableView != null) {
            // Scale returns to 1.0 before the mode change, so a zoom left from earlier does not
            // carry into the new mode.
            scalableView.setScale(1.0f);
        }
        StyledPlayerView playerView = activity.playerView;
        // A null view or any mode other than FIT counts as not fit, so FILL, ZOOM or a fixed-width
        // mode all switch to FIT.
        boolean isFit = playerView != null && playerView.getResizeMode() == AspectRatioFrameLayout.RESIZE_MODE_FIT;
        if (isFit) {
            StyledPlayerView resizedView = activity.playerView;
            if (resizedView != null) {
                resizedView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
            }
            DoubleTapPlayerView messageView = activity.playerView;
            String label = activity.getString(R.string.video_resize_crop);
            if (messageView != null) {
                // Removing the pending clear runnable stops an earlier click's 1200 ms timer from
                // erasing this new label early.
                messageView.removeCallbacks(messageView.getTextClearRunnable());
            }
            if (messageView != null) {
                messageView.showMessageOverlay();
            }
            if (messageView != null) {
                messageView.setCustomErrorMessage(label);
            }
            if (messageView != null) {
                // The text clear runnable runs 1200 ms later unless another click removes and
                // reposts it first.
                messageView.postDelayed(messageView.getTextClearRunnable(), 1200L);
            }
        } else {
            StyledPlayerView resizedView = activity.playerView;
            if (resizedView != null) {
                resizedView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
            }
            DoubleTapPlayerView messageView = activity.playerView;
            String label = activity.getString(R.string.video_resize_fit);
            if (messageView != null) {
                messageView.removeCallbacks(messageView.getTextClearRunnable());
            }
            if (messageView != null) {
                messageView.showMessageOverlay();
            }
            if (messageView != null) {
                messageView.setCustomErrorMessage(label);
            }
            if (messageView != null) {
                messageView.postDelayed(messageView.getTextClearRunnable(), 1200L);
            }
        }
        Player player = VideoPlayerActivity.player;
        // Only a playing video gets the 3500 ms auto-hide; when paused, the timeout is left as it
        // was.
        if (player != null && player.isPlaying()) {
            StyledPlayerView timeoutView = activity.playerView;
            Intrinsics.checkNotNull(timeoutView);
            timeoutView.setControllerShowTimeoutMs(3500);
        }
    }
}
