package app.listeners;

import com.jalrara.india.ui.activities.VideoPlayerActivity;

/**
 * Calls d() on the player, then resumes playback only if wasPlaying was set.
 */
public final class PlaybackResumeRunnable implements Runnable {

    public final VideoPlayerActivity activity;

    public PlaybackResumeRunnable(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        VideoPlayerActivity activity = this.activity;
        te.Intrinsics.f(activity, "this$0");
        j5.x0_2 player = VideoPlayerActivity.player;
        if (player != null) {
            player.d();
        }
        if (activity.wasPlaying) {
            // Cleared first, so a second run does not resume again.
            activity.wasPlaying = false;
            com.google.android.exoplayer2.ui.e playerView = activity.playerView;
            if (playerView != null) {
                playerView.i(playerView.h());
            }
            j5.t2_2 resumedPlayer = VideoPlayerActivity.player;
            if (resumedPlayer != null) {
                resumedPlayer.B(true);
            }
        }
    }
}
