package n4;

import android.view.View;

import com.jalrara.india.ui.fragments.HighlightFragment;

/**
 * onClick has no effect beyond reading DEFAULT_INDEX.
 */
public final class HighlightClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int defaultIndex = HighlightFragment.DEFAULT_INDEX;
    }
}
