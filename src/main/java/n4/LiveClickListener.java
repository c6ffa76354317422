package n4;

import android.view.View;

import com.jalrara.india.ui.fragments.LiveFragment;

/**
 * onClick has no effect beyond reading DEFAULT_INDEX.
 */
public final class LiveClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int defaultIndex = LiveFragment.DEFAULT_INDEX;
    }
}
