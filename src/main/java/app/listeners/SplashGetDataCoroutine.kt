/*
 * Suspends while the splash activity's view model runs getConfig.
 */
package app.listeners

import com.jalrara.india.ui.activities.SplashActivity

suspend fun getSplashData(activity:SplashActivity) {
    val viewModel = activity.viewModel
    viewModel.getConfig()

}
