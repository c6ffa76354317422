package app.listeners;

import android.view.View;

import com.jalrara.india.ui.activities.VideoPlayerActivity;

/**
 * Shows the player's track selection dialog.
 */
public final class TrackSelectionClickListener implements View.OnClickListener {

    public final VideoPlayerActivity activity;

    public TrackSelectionClickListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        VideoPlayerActivity activity = this.activity;
        te.Intrinsics.f(activity, "this$0");
        j5.x0_2 player = VideoPlayerActivity.player;
        // The player must already exist when this button is clicked.
        te.Intrinsics.c(player);
        te.Intrinsics.e(player.F(), "player!!.currentTracks");
        androidx.fragment.app.p_2 appUtils = activity.appUtils;
        // Without appUtils the click does nothing.
        if (appUtils != null) {
            appUtils.d0(activity.C(), null);
        }
    }
}
