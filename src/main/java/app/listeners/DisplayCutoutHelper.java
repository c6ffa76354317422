package app.listeners;

import android.view.WindowManager;

/**
 * Helper for WindowManager display cutout APIs.
 */
public final class DisplayCutoutHelper {

    /**
     * Extends content into the short-edge display cutout area.
     */
    public static void enableShortEdgeCutout(WindowManager.LayoutParams lp) {
        // The field exists only from API 28, so callers must check the SDK level before calling
        // this.
        lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
