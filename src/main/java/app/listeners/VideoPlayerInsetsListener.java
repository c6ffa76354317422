/*
 * Spreads the system window insets over the player layout: the root view takes the top and bottom
 * insets as padding, the bottom bar takes each side inset as either padding or margin, the
 * progress bar takes both side insets as padding, and the error message's margins grow by half the
 * top and bottom insets. The insets are then consumed and returned.
 */
package app.listeners;

import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import com.ghdlive.app.R;
import com.jalrara.india.ui.activities.VideoPlayerActivity;

import app.di.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Applies window insets to the player view and its control rows.
 */
public final class VideoPlayerInsetsListener implements View.OnApplyWindowInsetsListener {

    public final VideoPlayerActivity activity;

    public VideoPlayerInsetsListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        if (windowInsets != null) {
            int topInset = windowInsets.getSystemWindowInsetTop();
            view.setPadding(0, topInset, 0, windowInsets.getSystemWindowInsetBottom());
            int leftInset = windowInsets.getSystemWindowInsetLeft();
            int rightInset = windowInsets.getSystemWindowInsetRight();
            int sdkInt = Build.VERSION.SDK_INT;
            int leftPadding = 0;
            int rightMargin;
            // Insets that come from the display cutout become padding, the others become margins.
            if (sdkInt >= 28 && windowInsets.getDisplayCutout() != null) {
                DisplayCutout displayCutout = windowInsets.getDisplayCutout();
                Intrinsics.checkNotNull(displayCutout);
                // Example: a cutout safe left of 80 with a system left of 80 gives padding 80 and
                // margin 0; with a system left of 100, padding 0 and margin 100.
                if (displayCutout.getSafeInsetLeft() == leftInset) {
                    leftPadding = leftInset;
                    leftInset = 0;
                }
                DisplayCutout displayCutout2 = windowInsets.getDisplayCutout();
                Intrinsics.checkNotNull(displayCutout2);
                if (displayCutout2.getSafeInsetRight() == rightInset) {
                    rightMargin = 0;
                } else {
                    rightMargin = rightInset;
                    rightInset = 0;
                }
            } else {
                rightMargin = rightInset;
                rightInset = 0;
            }
            View bottomBar = activity.getBinding().video_view.findViewById(R.id.exo_bottom_bar);
            // Here leftPadding and rightInset are padding, leftInset and rightMargin are margins;
            // on each side one holds the inset and the other 0.
            bottomBar.setPadding(leftPadding, 0, rightInset, 0);
            ViewUtils.setMargins(bottomBar, leftInset, 0, rightMargin, 0);
            activity.getBinding().video_view.findViewById(R.id.exo_progress).setPadding(windowInsets.getSystemWindowInsetLeft(), 0, windowInsets.getSystemWindowInsetRight(), 0);
            View errorMessage = activity.getBinding().video_view.findViewById(R.id.exo_error_message);
            int dimensionPixelSize = activity.getResources().getDimensionPixelSize(R.dimen.exo_error_message_margin_bottom);
            // Halves use integer division: a top inset of 63 adds 31 on top, and a bottom inset of
            // 48 adds 24 to the bottom margin.
            int halfTopInset = windowInsets.getSystemWindowInsetTop() / 2;
            ViewUtils.setMargins(errorMessage, 0, halfTopInset, 0, dimensionPixelSize + (windowInsets.getSystemWindowInsetBottom() / 2));
            windowInsets.consumeSystemWindowInsets();
        }
        Intrinsics.checkNotNull(windowInsets);
        return windowInsets;
    }
}
