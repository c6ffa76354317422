package n4;

import com.jalrara.india.ui.fragments.ChannelFragment;

/**
 * ChannelFragmentBase casts the result of generatedComponent() to this type before injecting.
 */
public interface ChannelFragmentInjector {
    public abstract void injectChannelFragment(ChannelFragment channelFragment);
}
