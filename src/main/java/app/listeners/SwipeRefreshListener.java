/*
 * On pull to refresh, hides the spinner at once and asks the VideoPlayerActivity to load its data
 * again.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalrara.india.ui.activities.VideoPlayerActivity;

public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final Object activity;

    public SwipeRefreshListener(Object activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        // activity is stored as Object and must be a VideoPlayerActivity, or this cast throws.
        VideoPlayerActivity activity = (VideoPlayerActivity) this.activity;
        SwipeRefreshLayout swipeRefreshLayout = activity.getBinding().swipeRefreshLayout;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        activity.getData();
    }
}
