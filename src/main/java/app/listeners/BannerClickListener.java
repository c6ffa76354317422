package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.jalrara.india.ui.activities.VideoPlayerActivity;

/**
 * Opens the stored banner URL.
 */
public final class BannerClickListener implements View.OnClickListener {

    public final VideoPlayerActivity activity;
    public final SharedPreferences preferences;

    public BannerClickListener(VideoPlayerActivity activity, SharedPreferences preferences) {
        this.activity = activity;
        this.preferences = preferences;
    }

    @Override
    public final void onClick(View view) {
        // A missing banner_url falls back to the empty default.
        String url = preferences.getString("banner_url", "");
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        // No chooser is used. If no app can view the URI (an empty one among them), nothing opens.
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
