/*
 * Inflates activity_update with no parent and looks up its text, progress bar, button and web view
 * once, so callers read them as fields.
 */
package com.ghdlive.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;


import com.ghdlive.app.R;

/**
 * View binding of activity_update.
 */
public final class ActivityUpdateBinding {
    public final LinearLayout root;
    public final TextView info;
    public final ProgressBar progressbar;
    public final Button download;
    /**
     * Typed as plain View, so callers needing a narrower type must cast.
     */
    public final View web;

    private ActivityUpdateBinding(LinearLayout root) {
        this.root = root;
        this.info = root.findViewById(R.id.info);
        // Each lookup yields null if that id is missing from the layout.
        this.progressbar = root.findViewById(R.id.progressbar);
        this.download = root.findViewById(R.id.download);
        this.web = root.findViewById(R.id.web);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityUpdateBinding inflate(LayoutInflater inflater) {
        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        return new ActivityUpdateBinding((LinearLayout) inflater.inflate(R.layout.activity_update, null, false));
    }
}
