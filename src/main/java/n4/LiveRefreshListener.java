/*
 * Handles pull-to-refresh on LiveFragment by clearing the swipe spinner and calling its
 * loadBaseUrl.
 */
package n4;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalrara.india.ui.fragments.LiveFragment;

public final class LiveRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final LiveFragment fragment;

    public LiveRefreshListener(LiveFragment liveFragment) {
        this.fragment = liveFragment;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        // The gesture's spinner is cleared before loadBaseUrl runs, not after it returns.
        fragment.getViewBinding().swipeRefreshLayout.setRefreshing(false);
        fragment.loadBaseUrl();
    }
}
