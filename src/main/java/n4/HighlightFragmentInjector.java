package n4;

import com.jalrara.india.ui.fragments.HighlightFragment;

/**
 * HighlightFragmentBase casts the result of generatedComponent() to this type before injecting.
 */
public interface HighlightFragmentInjector {
    public abstract void injectHighlightFragment(HighlightFragment highlightFragment);
}
