/*
 * Runnable that refreshes a control on the video player activity through addPipAction. While
 * playing, it passes the pause icon, pause description and the actionPause/requestPause pair;
 * otherwise it passes the play set. The action offered is therefore always the opposite of the
 * current state.
 */
package app.listeners;

import com.ghdlive.app.R;
import com.jalrara.india.ui.activities.VideoPlayerActivity;

public final class PlayPauseUpdater implements Runnable {
    public final boolean playing;
    public final VideoPlayerActivity activity;

    public PlayPauseUpdater(VideoPlayerActivity activity, boolean playing) {
        this.playing = playing;
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (this.playing) {
            activity.addPipAction(R.drawable.ic_pause_24dp, R.string.exo_controls_pause_description, activity.actionPause, activity.requestPause);
        } else {
            activity.addPipAction(R.drawable.ic_play_arrow_24dp, R.string.exo_controls_play_description, activity.actionPlay, activity.requestPlay);
        }
    }
}
