package n4;

import com.jalrara.india.ui.fragments.CategoryFragment;

/**
 * CategoryFragmentBase casts the result of generatedComponent() to this type before injecting.
 */
public interface CategoryFragmentInjector {
    public abstract void injectCategoryFragment(CategoryFragment categoryFragment);
}
