package app.listeners;

import android.view.View;

/**
 * Click listener that does nothing.
 */
public final class NoOpClickListener implements View.OnClickListener {
    /**
     * Attaching this still marks the view clickable, so taps are absorbed.
     */
    @Override
    public final void onClick(View view) {
    }
}
