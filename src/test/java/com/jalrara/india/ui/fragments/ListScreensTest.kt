/*
 * Runs the app's list screens under Robolectric against a local backend that serves JSON files.
 * Each test points the "recent" preferences at the backend's URL and builds MainActivity. It
 * changes screens through the NavHostFragment's controller or the bottom navigation view. It then
 * reads the visible TextViews of the current fragment. A tap climbs from a matching TextView to
 * the nearest clickable ancestor and returns the next activity the shadow recorded, and
 * assertPlays checks the player's extras on it. Tests rewrite or delete backend files between
 * steps to produce empty and error answers, so the order of steps inside a test matters.
 */
package com.jalrara.india.ui.fragments

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.arch.core.internal.SafeIterableMap
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.NavHostFragment
import com.ghdlive.app.R
import com.jalrara.india.BackendRule
import com.jalrara.india.splashLeadsTo
import com.jalrara.india.ui.activities.MainActivity
import com.jalrara.india.ui.activities.VideoPlayerActivity
import com.jalrara.india.waitFor
import n4.CategoryRefreshHandler
import n4.HighlightRefreshListener
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ub.h_2
import ui.views.allViews
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ListScreensTest {
    @get:Rule val backend = BackendRule()
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("recent", Context.MODE_PRIVATE)
    private lateinit var main: MainActivity
    private val stream = "http://127.0.0.1:8080/stream.m3u8"

    @Before
    fun setUp() {
        // commit() writes synchronously, so the backend URL is stored before any test builds
        // MainActivity.
        prefs.edit().putString("base_url", backend.url()).commit()
    }

    private fun nav() = (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /**
     * primaryNavigationFragment is the fragment of the current destination; the !! fails the test
     * while no destination fragment is set.
     */
    private fun fragment() = (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment!!

    private fun screen() = fragment().requireView()

    /**
     * Lists the text of every shown TextView under the fragment's view, in tree order; views with
     * isShown false are left out, so rows hidden behind an empty warning or error do not count.
     */
    private fun texts() = screen().allViews().filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.toList()

    /** Starts the main screen (live) and waits for the config and the served live rows. */
    private fun start() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Both conditions are needed: "message_link" in the prefs shows the config was fetched and
        // stored, and "Lions" shows the live rows were bound; tests that tap right after start()
        // rely on both.
        waitFor { prefs.contains("message_link") && "Lions" in texts() }
    }

    /** Starts the splash, then the screen it opens (the main screen, live). */
    private fun startFromSplash() {
        main = Robolectric.buildActivity(MainActivity::class.java, splashLeadsTo()).setup().get()
    }

    /** Taps the row showing [text] and returns what it started. */
    private fun tap(text: String): Intent? {
        // Unlike texts(), this search also finds hidden TextViews, and first throws if none has
        // exactly this text; the click listener usually sits on a row container, so the loop
        // climbs parents until one has a listener.
        var view: View = screen().allViews().first { it is TextView && it.text == text }
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        // nextStartedActivity consumes the next recorded start and gives null when the tap started
        // nothing, which assertPlays then fails on.
        return shadowOf(main).nextStartedActivity
    }

    private fun assertPlays(link: String, out: String, player: Intent?) {
        // A play intent must name VideoPlayerActivity, carry the stream in "link" and the full
        // play string in "out", and set isLive; a missing isLive extra reads as false and fails.
        assertEquals(VideoPlayerActivity::class.java.name, player!!.component!!.className)
        assertEquals(link, player.getStringExtra("link"))
        assertEquals(out, player.getStringExtra("out"))
        assertTrue(player.getBooleanExtra("isLive", false))
    }

    @Test
    fun eachListShowsTheServedRowsTheEmptyWarningOrTheError() {
        start()
        // Each screen goes through three states in order: the served rows; then its file rewritten
        // with an empty data array, which must show R.id.empty_warning; then the file deleted, so
        // the server answers 404 and its error text appears. Deleted files are not restored, and
        // each triple names a different file, so later screens still get their data.
        val screens = listOf(
            Triple(R.id.liveFragment, "live.json", listOf("Lions", "Tigers", "Eagles", "Sharks")),
            Triple(R.id.highlightFragment, "highlights.json", listOf("Lions", "Tigers", "Premier Cup")),
            Triple(R.id.categoryFragment, "categories.json", listOf("Sports", "News")),
            Triple(R.id.channelFragment, "channels.json", listOf("News One")))
        for ((destination, file, rows) in screens) {
            // Each navigate makes a new screen that loads its list again.
            val show = { nav().navigate(destination, bundleOf("id" to "2")) }
            show()
            waitFor { texts().containsAll(rows) }
            // Checks that the "id" argument narrows the channel list: "Sports One" must not be
            // among the rows for id "2".
            if (destination == R.id.channelFragment) assertFalse("Sports One" in texts())
            backend.file(file).writeText("""{"data":[],"message":"none","ip":"127.0.0.1"}""")
            show()
            waitFor { screen().findViewById<View>(R.id.empty_warning)!!.isShown }
            backend.file(file).delete()
            show()
            // The error text is searched in the whole window's decor view, including hidden views,
            // not only in the fragment's shown TextViews.
            waitFor { main.window.decorView.allViews().any { it is TextView && it.text == "Not found: /$file" } }
        }
    }

    @Test
    fun theCachedLiveRowsShowWhenTheBackendIsDown() {
        // On the first run the system property gives the splash the backend URL, and the live rows
        // fetched then are cached; after the property is cleared and the server stopped, the
        // second run can only show "Lions" from that cache.
        System.setProperty(h_2.BASE_URL_SETTING, backend.url())
        startFromSplash()
        waitFor { "Lions" in texts() }
        // Offline: the backend is gone and Remote Config fails too, so the splash goes on to main.
        System.clearProperty(h_2.BASE_URL_SETTING)
        backend.server.stop()
        startFromSplash()
        waitFor { "Lions" in texts() }
    }

    /** Serves [names] as the highlight rows, each without a time. */
    private fun serveHighlights(vararg names: String) = backend.file("highlights.json").run {
        // The first served row is the template, so the file must already hold at least one row;
        // getJSONObject(0) throws on an empty array.
        val json = JSONObject(readText())
        val row = json.getJSONArray("data").getJSONObject(0).toString()
        // Every earlier row is replaced: for example, serveHighlights("Bears", "Wolves") writes
        // two copies of the template with ids 1 and 2, those team names and an empty time.
        json.put("data", JSONArray(names.mapIndexed { i, name -> JSONObject(row).put("id", i + 1).put("team_a_name", name).put("time", "") }))
        writeText(json.toString())
    }

    @Test
    fun rowsWithoutATimeShowAndARefreshRebindsEachRowWithItsOwnItem() {
        // Blanks the time text of the served live rows before start, so the live screen too must
        // bind rows that have no time.
        backend.file("live.json").run { writeText(readText().replace("01.12.2026, 10:00", "")) }
        start()
        serveHighlights("Bears", "Wolves")
        main.viewBinding.navView.selectedItemId = R.id.highlightFragment
        waitFor { texts().containsAll(listOf("Bears", "Wolves")) }
        serveHighlights("Hawks", "Owls")
        // Calls the fragment's refresh listener directly instead of through a swipe; the
        // assertions below require the new rows to replace the old ones, not to sit beside them.
        HighlightRefreshListener(fragment() as HighlightFragment).onRefresh()
        waitFor { texts().containsAll(listOf("Hawks", "Owls")) }
        assertFalse("Bears" in texts() || "Wolves" in texts())
    }

    /**
     * Reads LiveData's private mObservers map by reflection to get an exact count, since
     * hasObservers only tells whether there is at least one.
     */
    private fun observers(data: LiveData<*>) =
        (LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }.get(data) as SafeIterableMap<*, *>).size()

    @Test
    fun refreshingAndLeavingAListScreenLeaveNoExtraObserver() {
        start()
        main.viewBinding.navView.selectedItemId = R.id.categoryFragment
        waitFor { "News" in texts() }
        val categories = fragment() as CategoryFragment
        // Two refreshes in a row must not stack observers: afterwards the categories LiveData
        // still has exactly one.
        repeat(2) { CategoryRefreshHandler(categories).onRefresh() }
        assertEquals(1, observers(categories.viewModelLazy.value.categories))
        tap("News")
        waitFor { "News One" in texts() }
        val channels = fragment() as ChannelFragment
        nav().popBackStack()
        // Idling the main looper runs the pending back-stack change, so the popped channel
        // fragment has gone through its teardown before its LiveData is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(channels.viewModel.channels.hasObservers())
    }

    @Test
    fun theLiveMessageOpensTheMessageLink() {
        start()
        // The R.id.live view on the live screen opens the config's message link as an ACTION_VIEW
        // intent.
        screen().findViewById<View>(R.id.live)!!.performClick()
        val view = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("http://127.0.0.1:8080/message.html", view.dataString)
    }

    @Test
    fun aLiveTapWithTheGateClosedPlaysTheDecodedStream() {
        start()
        // The two rows are served with different play data: the "out" for Lions joins two entries
        // with ';' and adds a Referer after '|', while the "out" for Eagles is the bare stream.
        assertPlays(stream, "$stream;$stream|Referer=http://127.0.0.1:8080/", tap("Lions"))
        assertPlays(stream, stream, tap("Eagles"))
        // With the ad flag off in the served config, taps never write the hourly "count".
        assertFalse(prefs.contains("count"))
    }

    @Test
    fun theGateShowsTheInterstitialUntilTheHourlyCountIsReached() {
        // Turns the ad flag on in config.json before start, so the config the activity fetches
        // opens the gate.
        backend.file("config.json").run { writeText(readText().replace("\"is_show_unity_ad\": false", "\"is_show_unity_ad\": true")) }
        start()
        assertTrue(main.isActive)
        // Every tap plays (the interstitial stand-in completes at once); each ad shown counts,
        // until the count passes the config's unity_interval (2) within the hour.
        for (count in listOf(1, 2, 3, 3)) {
            assertPlays(stream, stream, tap("Eagles"))
            assertEquals(count, prefs.getInt("count", 0))
        }
        // Moving lastWatched 61 minutes back puts the last watch outside the hour, so the next tap
        // starts a new count at 1.
        prefs.edit().putLong("lastWatched", System.currentTimeMillis() - 61 * 60 * 1000).commit()
        assertPlays(stream, stream, tap("Eagles"))
        assertEquals(1, prefs.getInt("count", 0))
    }

    @Test
    fun aCategoryTapOpensItsChannelsAndAChannelTapPlaysIt() {
        start()
        main.viewBinding.navView.selectedItemId = R.id.categoryFragment
        waitFor { "News" in texts() }
        tap("News")
        waitFor { "News One" in texts() }
        assertEquals(R.id.channelFragment, nav().currentDestination!!.id)
        assertPlays(stream, stream, tap("News One"))
        // Playing a channel stores the id it was opened with ("2") under "id" in the prefs.
        assertEquals("2", prefs.getString("id", null))
    }

    @Test
    fun aHighlightTapPlaysIt() {
        start()
        main.viewBinding.navView.selectedItemId = R.id.highlightFragment
        waitFor { "Premier Cup" in texts() }
        assertPlays(stream, stream, tap("Lions"))
    }

    @Test
    fun backTwiceOnLiveFinishesTheActivity() {
        start()
        main.onBackPressedDispatcher.onBackPressed()
        // The first back press only shows the toast; 3 seconds of looper time close the window, so
        // the second press only shows the toast again, and the third press, inside the new window,
        // finishes the activity.
        assertEquals(" Click BACK again to exit", ShadowToast.getTextOfLatestToast())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        main.onBackPressedDispatcher.onBackPressed()
        assertFalse(main.isFinishing)
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
