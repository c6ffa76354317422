/*
 * Inflates fragment_live without a parent and finds its heading, list, refresh layout, progress
 * bar and empty warning once. The live screen reads them through the fields and attaches root
 * itself.
 */
package com.ghdlive.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ghdlive.app.R;

/**
 * View binding for fragment_live.xml, written by hand: the views the live screen reads.
 */
public final class FragmentLiveBinding {
    public final LinearLayout root;
    public final TextView live;
    public final RecyclerView liveRecycler;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final ProgressBar progressBar;
    public final TextView emptyWarning;

    private FragmentLiveBinding(View root) {
        // A root that is not a LinearLayout throws ClassCastException here.
        this.root = (LinearLayout) root;
        this.live = root.findViewById(R.id.live);
        // findViewById gives null for an id the layout lacks.
        this.liveRecycler = root.findViewById(R.id.live_recycler);
        this.swipeRefreshLayout = root.findViewById(R.id.swipe_refresh_layout);
        this.progressBar = root.findViewById(R.id.progress_bar);
        this.emptyWarning = root.findViewById(R.id.empty_warning);
    }

    public static FragmentLiveBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes take effect only when a container attaches
        // it.
        return new FragmentLiveBinding(inflater.inflate(R.layout.fragment_live, null, false));
    }
}
