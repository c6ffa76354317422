/*
 * Finds the channel screen's views once, right after inflation, and keeps them in final fields.
 * The screen can then use them without looking them up again.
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
 * View binding for fragment_channel.xml, written by hand: the views the channel screen reads.
 */
public final class FragmentChannelBinding {
    public final FrameLayout root;
    public final RecyclerView channelRecycler;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final ProgressBar progressBar;
    public final TextView emptyWarning;

    private FragmentChannelBinding(View root) {
        // Throws ClassCastException unless fragment_channel's root is a FrameLayout. An id missing
        // from the layout leaves its field null instead of failing.
        this.root = (FrameLayout) root;
        this.channelRecycler = root.findViewById(R.id.channel_recycler);
        this.swipeRefreshLayout = root.findViewById(R.id.swipe_refresh_layout);
        this.progressBar = root.findViewById(R.id.progress_bar);
        this.emptyWarning = root.findViewById(R.id.empty_warning);
    }

    public static FragmentChannelBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's layout_* attributes are not resolved against any
        // container.
        return new FragmentChannelBinding(inflater.inflate(R.layout.fragment_channel, null, false));
    }
}
