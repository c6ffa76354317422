package app.listeners;

import android.view.View;

import com.jalrara.india.ui.activities.VideoPlayerActivity;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/**
 * Switches playback to the URL at index and checks the matching chip.
 */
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
        ChipGroup chipGroup = this.chipGroup;
        te.Intrinsics.f(chipGroup, "$chipGroup");
        String[] urls = this.urls;
        te.Intrinsics.f(urls, "$array");
        VideoPlayerActivity activity = this.activity;
        te.Intrinsics.f(activity, "this$0");
        j5.t2_2 player = VideoPlayerActivity.player;
        if (player != null) {
            // The old player is paused, released and set to null before the new URL starts.
            player.B(false);
        }
        j5.x0_2 releasedPlayer = VideoPlayerActivity.player;
        if (releasedPlayer != null) {
            releasedPlayer.t0();
        }
        VideoPlayerActivity.player = null;
        // index must be valid for both the chip group and urls. Otherwise getChildAt returns null
        // or the array read throws.
        View findViewById = chipGroup.findViewById(chipGroup.getChildAt(this.index).getId());
        te.Intrinsics.e(findViewById, "chipGroup.findViewById(chipGroup.getChildAt(i).id)");
        ((Chip) findViewById).setChecked(true);
        String str = urls[this.index];
        // Plain "type=web" links open in the web player, everything else in the video player.
        if (!af.p_2.w(str, "|") && af.p_2.w(str, "type=web")) {
            activity.openWebPlayer(str);
        } else {
            activity.initializePlayer(str);
        }
    }
}
