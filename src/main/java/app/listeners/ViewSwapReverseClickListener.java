/*
 * Reverse of ViewSwapClickListener: built with the same two layouts, it restores the first and
 * removes the second from layout with GONE.
 */
package app.listeners;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Shows the first view and hides the second one.
 */
public final class ViewSwapReverseClickListener implements View.OnClickListener {

    public final ConstraintLayout firstView;
    public final ConstraintLayout secondView;

    public ViewSwapReverseClickListener(ConstraintLayout firstView, ConstraintLayout secondView) {
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public final void onClick(View view) {
        // Either view may be null; only that side is skipped, so the other still changes.
        if (firstView != null) {
            firstView.setVisibility(View.VISIBLE);
        }
        if (secondView != null) {
            secondView.setVisibility(View.GONE);
        }
    }
}
