/*
 * Has the Function2 shape of a suspend lambda that takes a scope. invoke hands the continuation
 * straight to loadChannels, so whatever loadChannels returns, a result or COROUTINE_SUSPENDED, is
 * returned unchanged.
 */
package n4;

import com.jalrara.india.ui.fragments.ChannelFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The channel refresh as a coroutine body: reloads the fragment's category channels.
 */
public final class ChannelRefreshCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ChannelFragment fragment;

    public ChannelRefreshCoroutine(ChannelFragment channelFragment) {
        this.fragment = channelFragment;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return fragment.getViewModel().loadChannels(fragment.getArgs().getCategoryId(), continuation);
    }
}
