package app.listeners;

import com.jalrara.india.ui.activities.MainActivity;
import com.google.android.material.navigation.NavigationView;

import app.di.ApiResult;

/**
 * Navigation drawer listener for {@link MainActivity}.
 */
public final class NavigationItemListener implements NavigationView.a_2 {

    public final MainActivity activity;
    public final ApiResult drawerLayout;

    /**
     * Both references are only stored here.
     */
    public NavigationItemListener(MainActivity activity, ApiResult drawerLayout) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
    }

}
