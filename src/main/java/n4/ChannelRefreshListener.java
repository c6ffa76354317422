/*
 * Handles a pull-to-refresh on ChannelFragment by clearing the spinner and starting the reload as
 * a coroutine.
 */
package n4;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalrara.india.ui.fragments.ChannelFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ChannelRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ChannelFragment fragment;

    public ChannelRefreshListener(ChannelFragment channelFragment) {
        this.fragment = channelFragment;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        // The swipe spinner is cleared at once, not when the reload finishes.
        fragment.getViewBinding().swipeRefreshLayout.setRefreshing(false);
        // Launched in the fragment's lifecycle scope, so the coroutine is cancelled when the
        // fragment is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChannelRefreshCoroutine(fragment));
    }
}
