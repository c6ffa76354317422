/*
 * Click handler that swaps which of two ConstraintLayouts is shown; GONE rather than INVISIBLE
 * means the hidden one gives up its layout space.
 */
package app.listeners;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Hides the first view and shows the second one.
 */
public final class ViewSwapClickListener implements View.OnClickListener {

    public final ConstraintLayout firstView;
    public final ConstraintLayout secondView;

    public ViewSwapClickListener(ConstraintLayout firstView, ConstraintLayout secondView) {
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public final void onClick(View view) {
        // Each view may be null; only that side of the swap is skipped.
        if (firstView != null) {
            firstView.setVisibility(View.GONE);
        }
        if (secondView != null) {
            secondView.setVisibility(View.VISIBLE);
        }
    }
}
