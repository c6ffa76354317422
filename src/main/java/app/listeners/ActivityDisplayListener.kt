/*
 * Resumes a restored video once the display reports a change: the first onDisplayChanged seen with
 * isRestored set clears the flag, unregisters itself, starts the shared player and hides the
 * controller.
 */
package app.listeners

import android.hardware.display.DisplayManager
import com.jalrara.india.ui.activities.VideoPlayerActivity

class ActivityDisplayListener(private val activity: VideoPlayerActivity): DisplayManager.DisplayListener {
    override fun onDisplayAdded(displayId: Int) {}
    override fun onDisplayChanged(displayId: Int) {
        if (activity.isRestored) {
            activity.isRestored = false
            activity.displayManager?.unregisterDisplayListener(this)
            VideoPlayerActivity.player?.play()
            activity.playerView?.hideController()
        }
    }
    override fun onDisplayRemoved(displayId: Int) {}
}
