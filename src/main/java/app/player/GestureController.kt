/*
 * Holds the viewer's brightness step and writes brightness into the window.
 */
package app.player

import android.app.Activity

/**
 * Screen brightness of the player window.
 */
class GestureController(private val activity: Activity) {
    /** Brightness step chosen by the viewer (0 and up). */
    var brightnessLevel = 0

    fun setBrightness(brightness: Float) {
        val attributes = activity.window.attributes
        // A negative value leaves the system brightness in charge and 0 to 1 overrides it;
        // reassigning the attributes makes the window apply the change.
        attributes.screenBrightness = brightness
        activity.window.attributes = attributes
    }
}
