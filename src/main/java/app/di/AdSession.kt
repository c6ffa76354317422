/*
 * Each play call stores the decoded link, id and full string in the "recent" preferences. It then
 * either starts VideoPlayerActivity at once or shows an interstitial whose InterstitialListener
 * starts it afterwards. Ad frequency rests on two stored values: count, the ads in the current
 * run, and lastWatched, the time of the latest ad. The activity must be a MainActivity, because
 * play casts it to read isActive.
 */
package app.di

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.util.Base64
import androidx.fragment.app.FragmentActivity
import com.jalrara.india.ui.activities.MainActivity
import com.jalrara.india.ui.activities.VideoPlayerActivity
import com.unity3d.ads.UnityAds
import java.nio.charset.Charset

/**
 * Plays a list row's stream from [activity]: decodes the link and, while ads are on, shows an
 * interstitial first unless enough were shown within the last hour ("recent" preferences).
 */
class AdSession(val activity: FragmentActivity) {
    val preferences: SharedPreferences = activity.getSharedPreferences("recent", Context.MODE_PRIVATE)

    fun play(url: String, second: String) {
        // The stream URL is Base64-encoded twice; a link that fails to decode is used as it is.
        var link = url
        try {
            link = String(Base64.decode(link, Base64.DEFAULT), Charset.forName("UTF-8")).trim()
            link = String(Base64.decode(link, Base64.DEFAULT), Charset.forName("UTF-8"))
        } catch (_: Exception) {
        }
        // The first part is the stream; the full string travels as "out".
        val stream = link.split(";")[0]
        preferences.edit().putString("link", stream).putString("id", second).putString("out", link).apply()

        // When isActive is false no ad is considered and the stored count and time stay as they
        // were.
        if (!(activity as MainActivity).isActive) {
            startPlayer(stream, link)
            return
        }
        val count = preferences.getInt("count", 0)
        val lastWatched = preferences.getLong("lastWatched", 0)
        val now = System.currentTimeMillis()
        // With server_unity at its default 2, the first three plays each show an ad (count 1, 2,
        // 3). A fourth play within an hour of the third ad sees 3 > 2 and plays at once. Skips do
        // not move lastWatched, so an hour after the third ad the next play shows an ad again.
        if (count > preferences.getInt("server_unity", 2) && lastWatched + 60 * 60 * 1000 >= now) {
            startPlayer(stream, link)
        } else {
            // Over an hour after the last ad the count restarts at 1.
            preferences.edit()
                .putInt("count", if (lastWatched + 60 * 60 * 1000 < now) 1 else count + 1)
                .putLong("lastWatched", now)
                .apply()
            UnityAds.show(activity, "Interstitial_Android", InterstitialListener(this, stream, link))
        }
    }

    fun startPlayer(stream: String, link: String) {
        activity.startActivity(
            Intent(activity, VideoPlayerActivity::class.java)
                .putExtra("link", stream)
                .putExtra("isLive", true)
                .putExtra("position", 0)
                .putExtra("out", link)
        )
    }
}
