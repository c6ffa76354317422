/*
 * Asks the view model's getKick for a URL based on the stream URL, then starts the activity's
 * player with that result, so playback waits for the suspend call to finish.
 */
package app.listeners

import com.jalrara.india.ui.activities.VideoPlayerActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun initializePlayerCoroutine(activity:VideoPlayerActivity, streamUrl:String) {
    val landingUrl = activity.viewModel.getKick(streamUrl)
    activity.initializePlayer( landingUrl)
}

/** The launch block that runs [initializePlayerCoroutine]; the continuation is the caller's. */
class InitializePlayerCoroutine(private val activity: VideoPlayerActivity, private val streamUrl: String, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = initializePlayerCoroutine(activity, streamUrl)
}
