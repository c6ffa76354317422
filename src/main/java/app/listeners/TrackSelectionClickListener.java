/*
 * Click handler that shows the activity's TrackSettingsDialog through its support fragment
 * manager, with no tag.
 */
package app.listeners;

import android.view.View;

import com.jalrara.india.ui.activities.VideoPlayerActivity;
import com.jalrara.india.utils.TrackSettingsDialog;
import com.google.android.exoplayer2.ExoPlayer;

import kotlin.jvm.internal.Intrinsics;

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
        ExoPlayer player = VideoPlayerActivity.player;
        // Throws if the static player is null, so a click with no player fails before any dialog
        // shows.
        Intrinsics.checkNotNull(player);
        // The current tracks are read only to check that they are not null.
        Intrinsics.checkNotNullExpressionValue(player.getCurrentTracks(), "player!!.currentTracks");
        TrackSettingsDialog trackSettingsDialog = activity.trackSettingsDialog;
        // Without trackSettingsDialog the click does nothing.
        if (trackSettingsDialog != null) {
            trackSettingsDialog.show(activity.getSupportFragmentManager(), null);
        }
    }
}
