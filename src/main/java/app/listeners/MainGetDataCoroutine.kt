/*
 * Suspends while the main activity's view model runs getConfig.
 */
package app.listeners

import com.jalrara.india.ui.activities.MainActivity

suspend fun getMainData(activity:MainActivity) {
    val viewModel = activity.viewModel
    viewModel.getConfig()
}
