/*
 * Handles the picture-in-picture button. On Android O and later it checks whether the app may use
 * picture-in-picture and opens the system setting for this package when it may not. Otherwise it
 * hides the player controls, fits the surface to the video size and enters picture-in-picture with
 * a fixed aspect ratio. On older versions the click does nothing.
 */
package app.listeners

import android.app.AppOpsManager
import android.app.AppOpsManager.MODE_ALLOWED
import android.app.PictureInPictureParams
import android.content.Context.APP_OPS_SERVICE
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Process
import android.provider.Settings.ACTION_PICTURE_IN_PICTURE_SETTINGS
import android.util.Rational
import android.view.SurfaceView
import android.view.View
import com.jalrara.india.ui.activities.VideoPlayerActivity

class PictureInPictureClickListener (private val activity:VideoPlayerActivity): View.OnClickListener {
    override fun onClick(view:View) {
        if (SDK_INT >= Build.VERSION_CODES.O) {
            val appOps = (activity.getSystemService(APP_OPS_SERVICE) as AppOpsManager?)!!
            // The no-throw check returns a mode instead of raising an exception when the operation
            // is denied.
            val pipMode:Int = appOps.checkOpNoThrow(
                AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                Process.myUid(), activity.packageName
            )

            // the mode will be MODE_ALLOWED if app can enter PiP mode
            if (pipMode != MODE_ALLOWED) {
                val packageName = activity.packageName
                val intent = Intent(
                    ACTION_PICTURE_IN_PICTURE_SETTINGS,
                    Uri.fromParts("package", packageName, null)
                )
                // Skipped when no activity handles the settings intent, so startActivity cannot
                // fail with ActivityNotFoundException.
                if (intent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(intent)
                }
            } else {

                // With no static player, or with no video format yet, the click does nothing.
                VideoPlayerActivity.player?.let {
                    // Controls are hidden first so the small window shows only the video.
                    activity.playerView!!.controllerAutoShow = false
                    activity.playerView!!.hideController()

                    val video = it.videoFormat
                    video?.let { videoSize ->
                        // Resize the video surface to the video size
                        activity.playerView?.videoSurfaceView?.let { surfaceView ->
                            if (surfaceView is SurfaceView) {
                                surfaceView.holder.setFixedSize(
                                    videoSize.width,
                                    videoSize.height
                                )
                            }
                        }

                        // 239/120 is about 1.99:1.
                        val aspect = Rational(239, 120)

                        // Set params to enter picture-in-picture mode
                        (activity.pictureInPictureParamsBuilder as PictureInPictureParams.Builder).setAspectRatio(aspect)
                        activity.enterPictureInPictureMode(
                            (activity.pictureInPictureParamsBuilder as PictureInPictureParams.Builder).build()
                        )
                    }
                }

            }
        }
    }
}
