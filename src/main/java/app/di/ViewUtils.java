/*
 * One static helper that changes a view's margins in place.
 */
package app.di;

import android.view.View;
import android.view.ViewGroup;

public final class ViewUtils {

    /** Sets the margins of a view whose layout params have margins. */
    public static void setMargins(View view, int left, int top, int right, int bottom) {
        // Throws ClassCastException if the params lack margins; setting them back makes the view
        // lay out again.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(left, top, right, bottom);
        view.setLayoutParams(params);
    }
}
