/*
 * Handles the config result for the main screen. On success it saves the ad and message settings
 * to the "recent" preferences, sets the activity's ad flags, may open the update screen, starts
 * Unity Ads when enabled and wires the drawer menu. On error it shows a toast.
 */
package app.listeners

import android.content.Context.MODE_PRIVATE
import android.content.Intent
import android.util.Log
import android.widget.Toast
import app.di.ApiResult
import com.jalrara.india.data.models.Config
import com.jalrara.india.ui.activities.MainActivity
import com.jalrara.india.ui.activities.UpdateActivity
import com.unity3d.ads.UnityAds

class MainResultHandler (private val activity:MainActivity): (ApiResult<Config>) -> Unit {
    override fun invoke(result:ApiResult<Config>) {
        when (result) {
            is ApiResult.Success -> {
                val editor = activity.getSharedPreferences("recent", MODE_PRIVATE).edit()
                val data = result.data
                Log.i("123321", "startapp ad_id ")

                // A null config stores 2 and 10 as the intervals and false for the start-ad flag.
                editor.putInt("server_unity", data?.unity_interval ?: 2)
                editor.putInt("server_startapp", data?.startapp_interval ?: 10)
                editor.putString("banner_ad", data?.banner_ad)
                editor.putString("banner_url", data?.banner_url)
                editor.putString("message", data?.message)
                editor.putString("message_link", data?.message_link)
                editor.putBoolean("show_start_ad", data?.is_show_start_ad ?: false)
                editor.putString("live_logo", data?.live_logo)
                editor.apply()

                activity.isActive = data?.is_show_unity_ad ?: false
                activity.isReady = data?.is_show_start_ad ?: false


                // The elvis operator binds tighter than >, so a null config counts as version 0.
                // For example, an app_version of 19 opens UpdateActivity with the link, web and
                // size extras and finishes this activity.
                if (data?.app_version ?: 0 > 18) {
                    val intent: Intent = Intent(
                        activity,
                        UpdateActivity::class.java
                    ).putExtra(
                        "url", data?.updateLink
                    ).putExtra("web", data?.update_web).putExtra(
                        "size",
                        data?.updateSize
                    )
                    activity.startActivity(intent)
                    activity.finish()
                }
                // The steps below still run after finish(), so Unity setup and the menu listener
                // happen even when the update screen opens.
                if (data != null) {
                    if (data.is_show_unity_ad) {
                        UnityAds.initialize(
                            activity.applicationContext,
                            data.unity_ad_id, false,
                            UnityAdsInitListener()
                        )
                    }
                    if (data.is_show_start_ad) {

                    }
                }
                // This value is written in a second apply, after the main batch.
                editor.putString("startapp_ad_id", data?.startapp_ad_id).apply()
                val navView = activity.viewBinding.drawerNavView

                // The drawer listener gets the whole success result.
                navView.setNavigationItemSelectedListener(
                    NavigationItemListener(activity, result)
                )


            }

            is ApiResult.Error -> {
                Toast.makeText(activity, result.message, Toast.LENGTH_SHORT).show()
            }
            // Loading changes nothing on this screen.
            is ApiResult.Loading -> {}
        }

    }
}
