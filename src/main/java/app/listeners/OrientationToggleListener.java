/*
 * Click handler for VideoPlayerActivity that requests the opposite orientation to the one the
 * current resources configuration reports.
 */
package app.listeners;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;

import com.jalrara.india.ui.activities.VideoPlayerActivity;

public final class OrientationToggleListener implements View.OnClickListener {

    public final VideoPlayerActivity activity;

    public OrientationToggleListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Portrait requests landscape, and any other orientation, including undefined, requests
        // portrait.
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // SCREEN_ORIENTATION_LANDSCAPE is fixed rather than sensor-driven, so the screen holds
            // it until the next click or another orientation request.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
