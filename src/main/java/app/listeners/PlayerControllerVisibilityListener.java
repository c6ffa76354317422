/*
 * Tracks the player controller's visibility for VideoPlayerActivity: it stores static flags,
 * applies a one-time controller timeout that depends on whether playback is running, and gives
 * focus to the play/pause button when the controller appears.
 */
package app.listeners;

import android.view.View;

import com.ghdlive.app.R;
import com.jalrara.india.ui.activities.VideoPlayerActivity;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerControllerVisibilityListener implements StyledPlayerView.ControllerVisibilityListener {

    public final VideoPlayerActivity activity;

    public PlayerControllerVisibilityListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onVisibilityChanged(int visibility) {
        // controllerVisible follows the reported visibility, while isAdEnabled below follows
        // isControllerFullyVisible, so the two can differ while the controller is still animating
        // in or out.
        VideoPlayerActivity.controllerVisible = visibility == View.VISIBLE;
        StyledPlayerView playerView = activity.playerView;
        // Throws if playerView is null, so this listener needs the player view to exist whenever
        // it fires.
        Intrinsics.checkNotNull(playerView);
        boolean controllerVisible = false;
        if (playerView.isControllerFullyVisible()) {
            controllerVisible = true;
        }
        VideoPlayerActivity.isAdEnabled = controllerVisible;
        // Runs once, then clears restoreControllerTimeout. A playing video gets a 3.5 s auto-hide,
        // and a paused one keeps the controls shown (-1 means no timeout).
        if (VideoPlayerActivity.restoreControllerTimeout) {
            VideoPlayerActivity.restoreControllerTimeout = false;
            Player player = VideoPlayerActivity.player;
            if (player != null && player.isPlaying()) {
                StyledPlayerView timeoutView = activity.playerView;
                if (timeoutView != null) {
                    timeoutView.setControllerShowTimeoutMs(3500);
                }
            } else {
                StyledPlayerView timeoutView = activity.playerView;
                if (timeoutView != null) {
                    timeoutView.setControllerShowTimeoutMs(-1);
                }
            }
        }
        if (visibility == View.VISIBLE) {
            // Focus on play/pause means key navigation starts at that button each time the
            // controller shows.
            activity.getBinding().video_view.findViewById(R.id.exo_play_pause).requestFocus();
        } else {
            Intrinsics.checkNotNull(activity.playerView);
        }
    }
}
