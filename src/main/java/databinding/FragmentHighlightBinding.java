/*
 * Looks up the highlight screen's views once after fragment_highlight is inflated and exposes them
 * as typed final fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ghdlive.app.R;

/**
 * View binding for fragment_highlight.xml, written by hand: the views the highlight screen reads.
 */
public final class FragmentHighlightBinding {
    public final FrameLayout root;
    public final RecyclerView highlightRecycler;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final ProgressBar progressBar;
    public final TextView emptyWarning;

    private FragmentHighlightBinding(View root) {
        // The cast fails with ClassCastException if the layout root is not a FrameLayout.
        // findViewById returns null, not an error, for an id the layout does not have.
        this.root = (FrameLayout) root;
        this.highlightRecycler = root.findViewById(R.id.highlight_recycler);
        this.swipeRefreshLayout = root.findViewById(R.id.swipe_refresh_layout);
        this.progressBar = root.findViewById(R.id.progress_bar);
        this.emptyWarning = root.findViewById(R.id.empty_warning);
    }

    public static FragmentHighlightBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so nothing is attached and the root's layout_* attributes stay
        // unresolved.
        return new FragmentHighlightBinding(inflater.inflate(R.layout.fragment_highlight, null, false));
    }
}
