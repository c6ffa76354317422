package app.listeners

import com.jalrara.india.ui.activities.VideoPlayerActivity

/**
 * The player starts with the URL returned by getKick, not with streamUrl itself.
 */
suspend fun initializePlayerCoroutine(activity:VideoPlayerActivity, streamUrl:String) {
    val landingUrl = activity.viewModel.getKick(streamUrl)
    activity.initializePlayer( landingUrl)
}
