/*
 * Completion and failure both open the player, so playback goes ahead whether or not the ad could
 * be shown; start and click do nothing.
 */
package app.di

import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds

/**
 * Opens the player for [stream] once the interstitial [session] showed has ended, or failed to show.
 */
class InterstitialListener(
    private val session: AdSession,
    private val stream: String,
    private val link: String
) : IUnityAdsShowListener {
    override fun onUnityAdsShowFailure(placementId: String, error: UnityAds.UnityAdsShowError, message: String) {
        session.startPlayer(stream, link)
    }

    override fun onUnityAdsShowStart(placementId: String) {}

    override fun onUnityAdsShowClick(placementId: String) {}

    /**
     * Runs whatever the completion state is, so a skipped ad opens the player just as a watched
     * one does.
     */
    override fun onUnityAdsShowComplete(placementId: String, state: UnityAds.UnityAdsShowCompletionState) {
        session.startPlayer(stream, link)
    }
}
