/*
 * Switches the stream when a chip is clicked: the shared static player is paused, released and
 * cleared, the chip at the stored index is checked, and the URL at that index goes to the
 * activity's web player or video player.
 */
package app.listeners;

import android.view.View;

import com.jalrara.india.ui.activities.VideoPlayerActivity;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;

public final class ChipSelectionListener implements View.OnClickListener {

    public final ChipGroup chipGroup;
    public final int index;
    public final String[] urls;
    public final VideoPlayerActivity activity;

    public ChipSelectionListener(ChipGroup chipGroup, int index, String[] urls, VideoPlayerActivity activity) {
        this.chipGroup = chipGroup;
        this.index = index;
        this.urls = urls;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Player player = VideoPlayerActivity.player;
        if (player != null) {
            player.pause();
        }
        ExoPlayer releasedPlayer = VideoPlayerActivity.player;
        if (releasedPlayer != null) {
            releasedPlayer.release();
        }
        // Clearing the static field after release leaves no released player for later code to
        // reach.
        VideoPlayerActivity.player = null;
        // index must be valid for both the chip group's children and urls, since it picks both the
        // chip and the URL.
        View chip = chipGroup.findViewById(chipGroup.getChildAt(this.index).getId());
        ((Chip) chip).setChecked(true);
        String url = urls[this.index];
        // Plain "type=web" links open in the web player, everything else in the video player.
        if (!url.contains("|") && url.contains("type=web")) {
            activity.openWebPlayer(url);
        } else {
            // A URL holding a pipe comes here even if it also contains type=web.
            activity.initializePlayer(url);
        }
    }
}
