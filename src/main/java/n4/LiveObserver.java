/*
 * Applies each DataResult from the live source to LiveFragment's views, switching on the ordinal
 * of its status. Ordinal 0 puts the live list into the fragment's adapter, sets the empty warning
 * and hides the progress bar. Ordinal 1 shows the result's message in an indefinite snackbar and
 * hides the bar. Ordinal 2 shows the bar. Larger ordinals change nothing.
 */
package n4;

import android.view.View;

import androidx.lifecycle.Observer;

import com.jalrara.india.data.models.live.Data;
import com.jalrara.india.data.models.live.Live;
import com.jalrara.india.ui.fragments.LiveFragment;
import com.google.android.material.snackbar.Snackbar;

import com.jalrara.india.app.adapter.AdapterUtils;

import java.util.List;

import app.adapter.LiveAdapter;

import kotlin.collections.CollectionsKt;

import app.di.DataResult;

public final class LiveObserver implements Observer {
    public final LiveFragment fragment;

    public LiveObserver(LiveFragment liveFragment) {
        this.fragment = liveFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        DataResult result = (DataResult) value;
        int status = result.status.ordinal();
        if (status == 0) {
            Live live = (Live) result.data;
            // A null live object or a null list skips the list update, but the progress bar is
            // still hidden below.
            if (live != null) {
                List<Data> data = live.getData();
                if (data != null) {
                    View emptyWarningBefore = fragment.getViewBinding().emptyWarning;
                    // Shown only when the list is empty: 0 items gives VISIBLE, and 2 items gives
                    // GONE.
                    emptyWarningBefore.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
                    LiveAdapter liveAdapter = fragment.liveAdapter;
                    if (liveAdapter != null) {
                        // Copied into a new mutable list so that the adapter does not share the
                        // model's list.
                        List newItems = CollectionsKt.toMutableList(data);
                        List currentItems = liveAdapter.items;
                        AdapterUtils.replaceItems(currentItems, newItems);
                        // Redraws every row, since the update does not track which items changed.
                        liveAdapter.notifyDataSetChanged();
                    }
                    View emptyWarningAfter = fragment.getViewBinding().emptyWarning;
                    emptyWarningAfter.setVisibility(data.isEmpty() ^ true ? View.GONE : View.VISIBLE);
                }
            }
            View progressBar = fragment.getViewBinding().progressBar;
            progressBar.setVisibility(View.GONE);
            return;
        }
        if (status != 1) {
            if (status == 2) {
                View progressBar = fragment.getViewBinding().progressBar;
                progressBar.setVisibility(View.VISIBLE);
                return;
            }
            // Other ordinals return without touching any view.
            return;
        }
        String message = result.message;
        if (message != null) {
            // The message stays until dismissed.
            Snackbar snackbar = Snackbar.make(fragment.getViewBinding().swipeRefreshLayout, message, Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("OK", new LiveClickListener());
            snackbar.show();
        }
        View progressBar = fragment.getViewBinding().progressBar;
        progressBar.setVisibility(View.GONE);
    }
}
