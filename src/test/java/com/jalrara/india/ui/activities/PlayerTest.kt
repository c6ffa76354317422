/*
 * Drives VideoPlayerActivity against BackendRule's server. It covers link headers, switching links
 * with chips, the web path and a sniffed playlist, the JSON playback path, the side list, resize,
 * orientation, lock, the track dialog, picture-in-picture actions, the banner, and releasing the
 * player on a new link. System.out is wrapped for each test, so the server's printed request lines
 * collect in requests for header and request checks. The player sits in a static field on the
 * activity, so tearDown destroys the activity and releases and clears that field before the next
 * test.
 */
package com.jalrara.india.ui.activities

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.ghdlive.app.R
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.TrackSelectionView
import com.google.android.material.chip.Chip
import com.jalrara.india.BackendRule
import com.jalrara.india.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ui.views.allViews
import java.io.PrintStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

@RunWith(RobolectricTestRunner::class)
class PlayerTest {
    @get:Rule val backend = BackendRule()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Lets tearDown destroy whichever activity the test started last. A test that destroys it
     * itself sets this to null.
     */
    private var controller: ActivityController<VideoPlayerActivity>? = null
    /**
     * The original stream, restored in tearDown so later tests print normally.
     */
    private val stdout = System.out
    // The backend stand-in prints each request line with its headers.
    private val requests = StringBuffer()

    @Before
    fun setUp() {
        System.setOut(object : PrintStream(stdout, true) {
            // Only println(Any?) is overridden: it prints to the original stream, then appends the
            // same text to requests. requests is a StringBuffer because its methods are
            // synchronized, and the server thread appends while the test thread reads.
            override fun println(x: Any?) = super.println(x).also { requests.append(x).append('\n') }
        })
        // commit returns only after the write, so the stored base URL is in place before start
        // builds the activity.
        app.getSharedPreferences("recent", 0).edit().putString("base_url", backend.url()).commit()
    }

    @After
    fun tearDown() {
        // The safe calls skip teardown when the test already destroyed its activity and cleared
        // controller.
        controller?.pause()?.stop()?.destroy()
        // The static player outlives the activity, so releasing it here keeps one test's playback
        // out of the next.
        VideoPlayerActivity.player?.release()
        VideoPlayerActivity.player = null
        System.setOut(stdout)
    }


    private fun start(link: String, out: String? = null, id: String? = null): VideoPlayerActivity {
        // A null out or id is still put as an extra and reads back as null.
        val intent = Intent(app, VideoPlayerActivity::class.java).putExtra("link", link).putExtra("out", out).putExtra("id", id)
        controller = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup()
        return controller!!.get()
    }

    /**
     * Yields the text "null" when there is no player or item, because toString on a null Uri gives
     * "null". The waits compare against full URLs, so they never match early.
     */
    private fun playing() = VideoPlayerActivity.player?.currentMediaItem?.localConfiguration?.uri.toString()

    /** A second of silent 8 kHz 16-bit mono WAV: a stream the player gets ready on, with one audio track. */
    private fun wav(): ByteArray = ByteBuffer.allocate(44 + 16000).order(ByteOrder.LITTLE_ENDIAN)
        .put("RIFF".toByteArray()).putInt(36 + 16000).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
        .putInt(8000).putInt(16000).putShort(2).putShort(16).put("data".toByteArray()).putInt(16000).array()

    @Test
    fun aLinkSendsItsHeadersAndEachChipSwitchesTheStream() {
        backend.file("other.m3u8").writeText("#EXTM3U\n#EXT-X-ENDLIST\n")
        // The part after | carries headers as name=value pairs joined by &. The check matches the
        // names as the server prints them, with User-agent in lower case after the hyphen.
        val link = backend.url("stream.m3u8|Referer=http://ref.test/&User-Agent=TestAgent")
        // out holds the links joined by ';', and each becomes a chip named Link 1, Link 2 and so
        // on.
        val player = start(link, link + ";" + backend.url("other.m3u8"))
        waitFor { requests.contains("GET /stream.m3u8") }
        // Cuts the log from the stream request to the next request line, so only that request's
        // headers are searched.
        val request = requests.substring(requests.indexOf("GET /stream.m3u8")).substringBefore("\nGET ")
        assertTrue(request, request.contains("Referer: http://ref.test/") && request.contains("User-agent: TestAgent"))

        val chips = player.binding.chipGroup
        assertEquals(listOf("Link 1", "Link 2"), (0 until chips.childCount).map { (chips.getChildAt(it) as Chip).text.toString() })
        assertTrue((chips.getChildAt(0) as Chip).isChecked)
        // Tapping the second chip must fetch other.m3u8, make it the playing item and check that
        // chip. The file's end-list-only playlist is enough for the request.
        chips.getChildAt(1).performClick()
        waitFor { requests.contains("GET /other.m3u8") }
        assertEquals(backend.url("other.m3u8"), playing())
        assertTrue((chips.getChildAt(1) as Chip).isChecked)
    }

    @Test
    fun aWebLinkTakesTheWebPathAndASniffedPlaylistStartsThePlayer() {
        // type=web in the query sends the activity down the web path, so no player exists right
        // after start.
        val page = backend.url("page.html?type=web")
        val player = start(page)
        assertNull(VideoPlayerActivity.player)
        // onLoadResource is called directly with a playlist URL, as a page loading that resource
        // would, and the player must start on that URL.
        VideoPlayerActivity.WebClient(WebView(player), player, page).onLoadResource(null, backend.url("stream.m3u8"))
        waitFor { playing() == backend.url("stream.m3u8") }
    }

    @Test
    fun aKickLinkPlaysThePlaybackUrlItServes() {
        // The activity fetches this JSON link and must play the URL served under playback_url.
        backend.file("kick.json").writeText("""{"playback_url": "${backend.url("stream.m3u8")}"}""")
        start(backend.url("kick.json?channel=kick.com"))
        waitFor { playing() == backend.url("stream.m3u8") }
    }

    @Test
    fun theSideListShowsLiveRowsOrTheChannelsOfTheCategory() {
        // Without an id, the side list holds the served live rows, two of them, with Lions as team
        // A of the first.
        val live = start(backend.url("stream.m3u8")).liveAdapter!!
        waitFor { live.items.size == 2 }
        assertEquals("Lions", live.items[0].team_a_name)
        // The first activity is destroyed before the second start replaces controller.
        controller!!.pause().stop().destroy()

        // With id "2", the same recycler switches to the channel adapter and lists that category's
        // channels.
        val channels = start(backend.url("stream.m3u8"), id = "2")
        waitFor { channels.channelAdapter!!.items.isNotEmpty() }
        assertEquals(listOf("News One"), channels.channelAdapter!!.items.map { it.title })
        assertTrue(channels.binding.liveRecycler.adapter === channels.channelAdapter)
    }

    @Test
    fun resizeTogglesFitAndCropWithItsMessage() {
        val player = start(backend.url("stream.m3u8"))
        val view = player.playerView!!
        // The mode name is shown in the player view's error-message text.
        val message = view.findViewById<TextView>(R.id.exo_error_message)
        player.findViewById<View>(R.id.ratio_button).performClick()
        // The first tap gives Fit and the second Crop (fill mode), so the button alternates
        // between the two.
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FIT, view.resizeMode)
        assertEquals("Fit", message.text.toString())
        player.findViewById<View>(R.id.ratio_button).performClick()
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FILL, view.resizeMode)
        assertEquals("Crop", message.text.toString())
    }

    @Test
    fun theOrientationButtonFlipsTheOrientation() {
        val player = start(backend.url("stream.m3u8"))
        player.findViewById<View>(R.id.fullscreen_button).performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.requestedOrientation)
        // requestedOrientation is only a request, so the landscape configuration is applied by
        // hand before checking that the banner is hidden.
        RuntimeEnvironment.setQualifiers("+land")
        controller!!.configurationChange()
        assertEquals(View.GONE, player.binding.bannar.visibility)
        player.findViewById<View>(R.id.fullscreen_button).performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.requestedOrientation)
    }

    @Test
    fun lockAndUnlockSwapTheControlGroups() {
        val player = start(backend.url("stream.m3u8"))
        val locked = player.findViewById<View>(R.id.locked_ui)
        val unlocked = player.findViewById<View>(R.id.unlocked_ui)
        player.findViewById<View>(R.id.lock_icon).performClick()
        // Lock shows locked_ui and hides unlocked_ui; unlock swaps them back.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(locked.visibility, unlocked.visibility))
        player.findViewById<View>(R.id.unlock_button).performClick()
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(locked.visibility, unlocked.visibility))
    }

    @Test
    fun theTrackDialogAppliesTheDisabledTypesToTheSelector() {
        // A real audio stream is served so the player becomes ready and the dialog has a track to
        // list.
        backend.file("tone.wav").writeBytes(wav())
        val player = start(backend.url("tone.wav"))
        // Reading trackSettingsDialog fails until it exists, so the wait retries the read.
        waitFor { runCatching { player.trackSettingsDialog }.isSuccess }
        player.findViewById<View>(R.id.exo_quality).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = player.trackSettingsDialog.requireView()
        val list = dialog.allViews().filterIsInstance<TrackSelectionView>().single()
        // Tapping the list's first row and then OK must leave audio as the selector's only
        // disabled track type.
        list.getChildAt(0).performClick()
        dialog.findViewById<View>(R.id.track_ok).performClick()
        assertEquals(setOf(C.TRACK_TYPE_AUDIO), player.trackSelector!!.parameters.disabledTrackTypes)
    }

    @Test
    fun pictureInPictureActionsPlayAndPause() {
        val player = start(backend.url("stream.m3u8"))
        val exo = VideoPlayerActivity.player!!
        // Sends the control broadcast to this package only, then idles so the receiver runs before
        // the check.
        fun action(type: Int) {
            player.sendBroadcast(Intent("media_control").setPackage(player.packageName).putExtra("control_type", type))
            shadowOf(Looper.getMainLooper()).idle()
        }
        exo.pause()
        // Entering picture-in-picture resumes playback even after the pause above.
        player.onPictureInPictureModeChanged(true, player.resources.configuration)
        assertTrue(exo.playWhenReady)
        action(player.actionPause)
        assertFalse(exo.playWhenReady)
        action(player.actionPlay)
        assertTrue(exo.playWhenReady)
        // Leaving picture-in-picture pauses and stops listening to the actions.
        player.onPictureInPictureModeChanged(false, player.resources.configuration)
        action(player.actionPlay)
        // After leaving picture-in-picture, a play action changes nothing and playback stays
        // paused.
        assertFalse(exo.playWhenReady)
    }

    @Test
    fun theBannerOpensTheBannerUrl() {
        val player = start(backend.url("stream.m3u8"))
        // Stored after the activity starts, so the tap picks up the banner URL at click time.
        app.getSharedPreferences("recent", 0).edit().putString("banner_url", "http://example.test/promo").commit()
        player.binding.bannar.performClick()
        val view = shadowOf(player).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("http://example.test/promo", view.dataString)
        // With no banner URL stored no app can view it: nothing opens and the player stays.
        shadowOf(app).checkActivities(true)
        app.getSharedPreferences("recent", 0).edit().remove("banner_url").commit()
        try {
            player.binding.bannar.performClick()
        } finally {
            shadowOf(app).checkActivities(false)
        }
        assertNull(shadowOf(player).nextStartedActivity)
    }

    @Test
    fun aNewLinkReleasesThePlayingOneAndClosingDropsTheCastListener() {
        // The count is taken before the activity exists, so the final check shows that closing
        // removed exactly what was added.
        val castListeners = s7.b_2.a(app).c.listeners
        val before = castListeners.size
        backend.file("tone.wav").writeBytes(wav())
        start(backend.url("tone.wav"))
        val first = VideoPlayerActivity.player!!
        // Waits until the first stream has left idle, so the idle state later shows it was
        // stopped.
        waitFor { first.playbackState != Player.STATE_IDLE }
        // A VIEW intent with another URL reaches the running activity, which must leave the old
        // player idle and then play the new link.
        controller!!.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(backend.url("stream.m3u8"))))
        assertEquals(Player.STATE_IDLE, first.playbackState)
        waitFor { playing() == backend.url("stream.m3u8") }
        controller!!.pause().stop().destroy()
        controller = null
        // Equal counts mean destroying the activity removed the listener it had added.
        assertEquals(before, castListeners.size)
    }
}
