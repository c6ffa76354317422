package n4;

import android.view.View;

import androidx.lifecycle.Observer;

import adapters.CategoryAdapter;

import com.jalrara.india.data.models.Category;
import com.jalrara.india.data.models.Data;
import com.jalrara.india.ui.fragments.CategoryFragment;
import com.google.android.material.snackbar.Snackbar;

import com.jalrara.india.app.adapter.AdapterUtils;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.di.DataResult;

/**
 * Maps each result onto the category screen. Status 0 fills the list, 1 shows the message, 2 shows
 * the progress bar, and any other code changes nothing.
 */
public final class CategoryObserver implements Observer {

    public final CategoryFragment fragment;

    public CategoryObserver(CategoryFragment categoryFragment) {
        this.fragment = categoryFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        DataResult result = (DataResult) value;
        int status = result.status.ordinal();
        if (status != 0) {
            if (status != 1) {
                if (status == 2) {
                    View progressBar = fragment.getBinding().progressBar;
                    progressBar.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            }
            String message = result.message;
            if (message != null) {
                // The message stays until it is dismissed or replaced.
                Snackbar snackbar = Snackbar.make(fragment.getBinding().swipeRefreshLayout, message, Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction("OK", new CategoryClickListener());
                snackbar.show();
            }
            View progressBar = fragment.getBinding().progressBar;
            progressBar.setVisibility(View.GONE);
            return;
        }
        // Null data or a null list still falls through and hides the progress bar.
        Category category = (Category) result.data;
        if (category != null) {
            List<Data> data = category.getData();
            if (data != null) {
                View emptyWarningBefore = fragment.getBinding().emptyWarning;
                // The empty warning is visible only for an empty list. It is set the same way
                // again after the adapter update.
                emptyWarningBefore.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
                CategoryAdapter categoryAdapter = fragment.adapter;
                // With no adapter yet, the list is skipped but the warning is still set.
                if (categoryAdapter != null) {
                    List newItems = CollectionsKt.toMutableList(data);
                    List currentItems = categoryAdapter.items;
                    AdapterUtils.replaceItems(currentItems, newItems);
                    categoryAdapter.notifyDataSetChanged();
                }
                View emptyWarningAfter = fragment.getBinding().emptyWarning;
                emptyWarningAfter.setVisibility(data.isEmpty() ^ true ? View.GONE : View.VISIBLE);
            }
        }
        View progressBar = fragment.getBinding().progressBar;
        progressBar.setVisibility(View.GONE);
    }
}
