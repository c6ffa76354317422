/*
 * Routes the splash screen by the fetched config: a successful result with data opens either the
 * update screen or the main screen and finishes the splash activity, while an error shows its
 * message as a short toast.
 */
package app.listeners

import android.content.Intent
import android.widget.Toast
import com.jalrara.india.data.models.Config
import com.jalrara.india.ui.activities.MainActivity
import com.jalrara.india.ui.activities.SplashActivity
import com.jalrara.india.ui.activities.UpdateActivity
import app.di.ApiResult

class ConfigResultHandler(private val activity: SplashActivity) :
        (ApiResult<Config>) -> Unit {
    /**
     * A Success whose data is null, and any result that is neither Success nor Error, do nothing
     * and leave the splash screen open.
     */
    override fun invoke(result: ApiResult<Config>) {
        if (result is ApiResult.Success) {
            val config = result.data
            if (config != null) {
                // Versions above 18 need the update screen
                if (config.app_version > 18) {
                    val intent = Intent(activity, UpdateActivity::class.java)
                    // UpdateActivity receives the config's updateLink, update_web and updateSize
                    // under the keys url, web and size.
                    intent.putExtra("url", config.updateLink)
                    intent.putExtra("web", config.update_web)
                    intent.putExtra("size", config.updateSize)
                    activity.startActivity(intent)
                    activity.finish()
                } else {
                    activity.startActivity(Intent(activity, MainActivity::class.java))
                    activity.finish()
                }
            }
        } else if (result is ApiResult.Error) {
            Toast.makeText(activity, result.message, Toast.LENGTH_SHORT).show()
        }
    }
}
