/*
 * Action for HighlightObserver's error snackbar; tapping OK only dismisses the snackbar itself.
 */
package n4;

import android.view.View;

/**
 * onClick does nothing.
 */
public final class HighlightClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
