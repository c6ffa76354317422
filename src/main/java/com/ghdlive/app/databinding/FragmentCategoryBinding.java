/*
 * Inflates fragment_category without a parent and finds its list, refresh layout, progress bar and
 * empty warning once. The fragment reads them through the fields and attaches root itself.
 */
package com.ghdlive.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ghdlive.app.R;

/**
 * View binding for fragment_category.xml, written by hand: the views the category screen reads.
 */
public final class FragmentCategoryBinding {
    public final FrameLayout root;
    public final RecyclerView categoryRecycler;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final ProgressBar progressBar;
    public final TextView emptyWarning;

    /**
     * Takes a plain View and casts it here; a root that is not a FrameLayout throws
     * ClassCastException.
     */
    private FragmentCategoryBinding(View root) {
        this.root = (FrameLayout) root;
        // Any id missing from the layout leaves its field null.
        this.categoryRecycler = root.findViewById(R.id.category_recycler);
        this.swipeRefreshLayout = root.findViewById(R.id.swipe_refresh_layout);
        this.progressBar = root.findViewById(R.id.progress_bar);
        this.emptyWarning = root.findViewById(R.id.empty_warning);
    }

    public static FragmentCategoryBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the root's layout_ attributes apply only once a container
        // attaches it.
        return new FragmentCategoryBinding(inflater.inflate(R.layout.fragment_category, null, false));
    }
}
