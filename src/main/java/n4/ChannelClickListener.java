/*
 * Holds no state, so any instance works the same as a no-op click target.
 */
package n4;

import android.view.View;

/**
 * onClick does nothing.
 */
public final class ChannelClickListener implements View.OnClickListener {

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
