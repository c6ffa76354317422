/*
 * Opens a link kept in shared preferences when its view is tapped, by sending an ACTION_VIEW
 * intent through LiveFragment's host activity.
 */
package n4;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.jalrara.india.ui.fragments.LiveFragment;

public final class LiveMessageClickListener implements View.OnClickListener {
    public final SharedPreferences preferences;
    public final LiveFragment fragment;

    public LiveMessageClickListener(SharedPreferences sharedPreferences, LiveFragment liveFragment) {
        this.preferences = sharedPreferences;
        this.fragment = liveFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The link comes from the message_link key, or from a fixed default when the key is
        // absent. It is read on every tap, so a changed preference takes effect without a new
        // listener.
        String link = preferences != null ? preferences.getString("message_link", "https://streams.example/") : null;
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(link));
        FragmentActivity host = fragment.getActivity();
        // A detached fragment has no activity to start from, so the tap fails with this exception.
        if (host == null) {
            throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
        }
        host.startActivity(intent);
    }
}
