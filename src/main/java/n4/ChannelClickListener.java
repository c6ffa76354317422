package n4;

import android.view.View;

import com.jalrara.india.ui.fragments.ChannelFragment;

/**
 * onClick has no effect beyond reading DEFAULT_INDEX.
 */
public final class ChannelClickListener implements View.OnClickListener {

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int defaultIndex = ChannelFragment.DEFAULT_INDEX;
    }
}
