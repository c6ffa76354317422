/*
 * Drawer handler for MainActivity that reads its links and share text from the Config held in the
 * ApiResult. The stream URL item opens the activity's URL dialog, share sends the share text as
 * plain text through a chooser, and every other item opens a Config link with ACTION_VIEW; the
 * drawer then closes and true marks the item as selected.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.ghdlive.app.R;
import com.jalrara.india.data.models.Config;
import com.jalrara.india.ui.activities.MainActivity;
import com.google.android.material.navigation.NavigationView;

import app.di.ApiResult;

/**
 * Navigation drawer listener for {@link MainActivity}.
 */
public final class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {

    public final MainActivity activity;
    public final ApiResult drawerLayout;

    public NavigationItemListener(MainActivity activity, ApiResult drawerLayout) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
    }

    /**
     * Opens the config's link for the chosen item, shares its text, or asks for a stream URL.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        Config config = (Config) drawerLayout.getData();
        int id = item.getItemId();
        if (id == R.id.nav_stream_url) {
            activity.showUrlDialog();
        } else if (id == R.id.nav_share) {
            activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND)
                    .setType("text/plain").putExtra(Intent.EXTRA_TEXT, config.getShare_text()), null));
        } else {
            // Any id other than telegram, live score and more apps falls back to the privacy
            // policy link.
            String link = id == R.id.nav_telegram ? config.getTelegram()
                    : id == R.id.nav_live_score ? config.getLive_score()
                    : id == R.id.nav_more_apps ? config.getMore_apps()
                    : config.getPrivecy_policy();
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        }
        // Runs after every branch, so the drawer closes even when another activity was just
        // started.
        activity.getViewBinding().root.closeDrawers();
        return true;
    }
}
