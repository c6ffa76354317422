package n4;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalrara.india.ui.fragments.ChannelFragment;

/**
 * Refreshes the channel screen through a coroutine, not an observer.
 */
public final class ChannelRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ChannelFragment fragment;

    public ChannelRefreshListener(ChannelFragment channelFragment) {
        this.fragment = channelFragment;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        int defaultIndex = ChannelFragment.DEFAULT_INDEX;
        ChannelFragment channelFragment = this.fragment;
        channelFragment.getViewBinding().swipeRefreshLayout.setRefreshing(false);
        // Launched in the fragment's lifecycle scope, so the work is cancelled when that lifecycle
        // is destroyed.
        cf.e.a(LifecycleOwnerKt.getLifecycleScope(channelFragment), null, new ChannelRefreshCoroutine(channelFragment, null), 3);
    }
}
