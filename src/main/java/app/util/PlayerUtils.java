/*
 * Two static helpers for player controls: one sets a button's enabled state and opacity, the other
 * formats signed time offsets.
 */
package app.util;

import android.content.Context;
import android.widget.ImageButton;

import com.ghdlive.app.R;
import com.google.android.exoplayer2.util.Util;

import java.util.Formatter;
import java.util.Locale;

/**
 * Helpers for the player's controls.
 */
public final class PlayerUtils {

    /** Enables or disables a control button, dimming it as ExoPlayer's controls do. */
    public static void register(Context context, ImageButton button, boolean enabled) {
        button.setEnabled(enabled);
        int opacity = enabled ? R.integer.exo_media_button_opacity_percentage_enabled
                : R.integer.exo_media_button_opacity_percentage_disabled;
        // The resource holds a percentage, so 100 gives alpha 1.0 and 50 gives 0.5.
        button.setAlpha(context.getResources().getInteger(opacity) / 100f);
    }

    /** A signed time offset, e.g. "+00:10" or "-01:05". */
    public static String formatTime(long offsetMs) {
        StringBuilder builder = new StringBuilder();
        // Formats the absolute offset and prefixes the sign, so 0 gives "+00:00". From an hour up,
        // ExoPlayer adds hours: 3723000 ms gives "+1:02:03".
        String time = Util.getStringForTime(builder, new Formatter(builder, Locale.getDefault()), Math.abs(offsetMs));
        return (offsetMs < 0 ? "-" : "+") + time;
    }
}
