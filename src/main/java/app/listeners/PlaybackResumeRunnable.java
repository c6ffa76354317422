/*
 * Reads the static VideoPlayerActivity.player at run time, so it acts on whichever player is
 * current then, and each null check skips its step when there is none.
 */
package app.listeners;

import com.jalrara.india.ui.activities.VideoPlayerActivity;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * Prepares the player, then resumes playback only if wasPlaying was set.
 */
public final class PlaybackResumeRunnable implements Runnable {

    public final VideoPlayerActivity activity;

    public PlaybackResumeRunnable(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ExoPlayer player = VideoPlayerActivity.player;
        if (player != null) {
            player.prepare();
        }
        if (activity.wasPlaying) {
            // Cleared before resuming, so one setting of wasPlaying yields at most one resume.
            activity.wasPlaying = false;
            StyledPlayerView playerView = activity.playerView;
            if (playerView != null) {
                // Showing the controller first means playback resumes with the controls on screen.
                playerView.showController();
            }
            Player resumedPlayer = VideoPlayerActivity.player;
            if (resumedPlayer != null) {
                resumedPlayer.play();
            }
        }
    }
}
