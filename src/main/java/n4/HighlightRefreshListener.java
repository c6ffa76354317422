/*
 * Handles pull-to-refresh on HighlightFragment by clearing the swipe spinner and calling its
 * loadBaseUrl.
 */
package n4;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalrara.india.ui.fragments.HighlightFragment;

public final class HighlightRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final HighlightFragment fragment;

    public HighlightRefreshListener(HighlightFragment highlightFragment) {
        this.fragment = highlightFragment;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        // Hidden straight away rather than after loadBaseUrl returns, so the gesture's spinner
        // never stays up.
        fragment.getViewBinding().swipeRefreshLayout.setRefreshing(false);
        fragment.loadBaseUrl();
    }
}
