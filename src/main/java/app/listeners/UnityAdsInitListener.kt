/*
 * Loads the Interstitial_Android ad once Unity Ads finishes initializing. A failed initialization
 * is ignored, with no retry.
 */
package app.listeners

import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds

class UnityAdsInitListener : IUnityAdsInitializationListener {
    override fun onInitializationComplete() {
           UnityAds.load("Interstitial_Android")
    }

    override fun onInitializationFailed(
        error:UnityAds.UnityAdsInitializationError,
        message:String,
    ) {
    }
}
