package n4;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalrara.india.ui.fragments.CategoryFragment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import rb.t0_2;

/**
 * Serves two callbacks. The host must be a t0_2.a_2 when onComplete is called and a CategoryFragment when
 * onRefresh is, or the cast throws ClassCastException.
 */
public final class CategoryRefreshHandler implements SwipeRefreshLayout.OnRefreshListener, OnCompleteListener<Object> {

    public final Object host;

    public CategoryRefreshHandler(Object host) {
        this.host = host;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task<Object> result) {
        t0_2.a_2 target = (t0_2.a_2) this.host;
        target.b.trySetResult(null);
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        CategoryFragment fragment = (CategoryFragment) this.host;
        // The swipe spinner is cleared at once; the observer's progress bar shows loading instead.
        fragment.getBinding().swipeRefreshLayout.setRefreshing(false);
        fragment.loadBaseUrl();
        // The screen's observer is replaced, not added to, so each result is handled once.
        fragment.viewModelLazy.getValue().categories.removeObservers(fragment.getViewLifecycleOwner());
        fragment.viewModelLazy.getValue().categories.observe(fragment.getViewLifecycleOwner(), new CategoryObserver(fragment));
    }
}
