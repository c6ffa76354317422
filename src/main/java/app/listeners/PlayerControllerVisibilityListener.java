package app.listeners;

import com.ghdlive.app.R;
import com.jalrara.india.ui.activities.VideoPlayerActivity;

/**
 * Tracks controller visibility and resets the controller timeout once after leaving
 * picture-in-picture.
 */
public final class PlayerControllerVisibilityListener implements com.google.android.exoplayer2.ui.e.b_2 {

    public final VideoPlayerActivity activity;

    public PlayerControllerVisibilityListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(int visibility) {
        VideoPlayerActivity activity = this.activity;
        te.Intrinsics.f(activity, "this$0");
        // A visibility of 0 is View.VISIBLE.
        VideoPlayerActivity.isDebug = visibility == 0;
        com.google.android.exoplayer2.ui.e playerView = activity.playerView;
        te.Intrinsics.c(playerView);
        com.google.android.exoplayer2.ui.d_2 controller = playerView.j;
        boolean controllerVisible = false;
        if (controller != null && controller.h()) {
            controllerVisible = true;
        }
        VideoPlayerActivity.isAdEnabled = controllerVisible;
        // Runs once, then clears isInPip. A playing video gets a 3.5 s auto-hide, and a paused one
        // keeps the controls shown (-1 means no timeout).
        if (VideoPlayerActivity.isInPip) {
            VideoPlayerActivity.isInPip = false;
            j5.g_2 player = VideoPlayerActivity.player;
            if (player != null && player.isPlaying()) {
                com.google.android.exoplayer2.ui.e playerView2 = activity.playerView;
                if (playerView2 != null) {
                    playerView2.setControllerShowTimeoutMs(3500);
                }
            } else {
                com.google.android.exoplayer2.ui.e playerView3 = activity.playerView;
                if (playerView3 != null) {
                    playerView3.setControllerShowTimeoutMs(-1);
                }
            }
        }
        // When the controls appear, focus goes to play/pause so key input reaches it.
        if (visibility == 0) {
            activity.getBinding().videoView.findViewById(R.id.exo_play_pause).requestFocus();
        } else {
            te.Intrinsics.c(activity.playerView);
        }
    }
}
