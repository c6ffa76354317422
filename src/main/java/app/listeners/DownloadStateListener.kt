package app.listeners

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.jalrara.india.ui.activities.UpdateActivity
import kotlin.jvm.internal.Ref

/**
 * Updates the status text, button label and progress bar for each download callback; taskRef is a
 * box shared with whoever created this listener.
 */
class DownloadStateListener(private val statusText:TextView, private val activity:UpdateActivity,private val actionButton:Button,
    private val taskRef:Ref.ObjectRef<tc.a_2?>): nc.a_2 {
        override fun a() {
            statusText.text = "Prepare downloading"
            activity.binding.progressbar.visibility = View.VISIBLE
        }

        override fun b() {
            statusText.text = "Waiting"
            actionButton.text = "Pause"
        }

        override fun c(e:uc.a_2) {
            actionButton.text = "Continue"
            statusText.text = "Download fail:" + e.message
        }

        override fun d() {
            actionButton.text = "Continue"
            statusText.text = "Paused"
        }

        /**
         * Sizes are narrowed with toInt, so they are exact only up to Int.MAX_VALUE bytes; the bar
         * is set determinate here, so it shows them.
         */
        override fun e(progress:Long , max:Long) {
            activity.binding.progressbar.isIndeterminate = false
            activity.binding.progressbar.max = max.toInt()
            activity.binding.progressbar.progress = progress.toInt()
            statusText.text =
                FileSizeFormatter.formatFileSize(progress) + "/" + FileSizeFormatter.formatFileSize(max)
            actionButton.text = "Pause"
        }

        override fun f() {
            actionButton.text = "Download"
            statusText.text = ""
            // Clears the task in the shared box so the holder of taskRef sees no task.
            taskRef.element = null
        }

        override fun g() {
            activity.binding.progressbar.visibility = View.GONE
            actionButton.text = "Install"
            statusText.text = "Download success"
            activity.isDownloading = true
        }
}
