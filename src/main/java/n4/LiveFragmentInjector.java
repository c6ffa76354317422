package n4;

import com.jalrara.india.ui.fragments.LiveFragment;

/**
 * LiveFragmentBase casts the result of generatedComponent() to this type before injecting.
 */
public interface LiveFragmentInjector {
    public abstract void injectLiveFragment(LiveFragment liveFragment);
}
