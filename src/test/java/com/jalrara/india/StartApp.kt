/*
 * Runs the whole app from the splash against a local server on port 8080. It follows each started
 * activity in turn and saves a PNG of every screen, including two bottom tabs and a channel list
 * on the main screen. settle drives the main looper until the current activity starts another or
 * about 3 s pass. shot draws the window into a bitmap. start loops over this chain until an
 * activity starts nothing.
 */
package com.jalrara.india

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import backend.BackendServer
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.ghdlive.app.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalrara.india.ui.activities.MainActivity
import com.jalrara.india.ui.activities.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ub.h_2
import java.io.File

/**
 * The start (README: mvn -B clean test -Pstart): the backend stand-in serves the sample data on
 * 127.0.0.1:8080, Remote Config points at it, SplashActivity launches, and the app is followed from
 * screen to screen; each screen is written to target/screens/ as a PNG.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StartApp {
    private val screens = File("target/screens").apply { mkdirs() }

    private fun settle(activity: Activity): Intent? {
        // Up to 300 rounds of idling plus a 10 ms sleep, about 3 s of wall time; null means the
        // activity started nothing in that time.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            // peek leaves the intent queued, so the second call takes it off the queue only once
            // one is known to exist.
            shadowOf(activity).peekNextStartedActivity()?.let { return shadowOf(activity).nextStartedActivity }
            Thread.sleep(10)
        }
        return null
    }

    private fun shot(activity: Activity, name: String) {
        val view = activity.window.decorView
        // The bitmap takes the decor view's laid-out size, which follows the w411dp-h891dp
        // qualifiers set on the class; native graphics mode lets draw produce real pixels.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File(screens, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen ${activity.javaClass.simpleName} -> target/screens/$name.png")
    }

    // The main screen's other tabs, and the channels of the first category.
    private fun visitTabs(main: MainActivity) {
        val nav = main.findViewById<BottomNavigationView>(R.id.nav_view)
        // Each tab is selected and the looper settled before the shot, so the tab's fragment is
        // drawn.
        for (tab in listOf(R.id.highlightFragment, R.id.categoryFragment)) {
            nav.selectedItemId = tab
            settle(main)
            shot(main, "2-MainActivity-" + main.resources.getResourceEntryName(tab))
        }
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Opens the channel fragment with category id "1" as its argument, then settles and
        // captures it like a tab.
        host.navController.navigate(R.id.action_categoryFragment_to_channelFragment, bundleOf("id" to "1"))
        settle(main)
        shot(main, "2-MainActivity-channelFragment")
    }

    @Test
    fun start() {
        val backend = BackendServer(8080, File("stubs/backend/data")).start()
        System.setProperty(h_2.BASE_URL_SETTING, backend.baseUrl())
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var step = 1
        while (true) {
            val next = settle(activity)
            // The step prefix makes the files sort in visit order, for example 1-SplashActivity
            // before 2-MainActivity.
            shot(activity, "${step++}-${activity.javaClass.simpleName}")
            if (activity is MainActivity) visitTabs(activity)
            // A null intent, or one without a component, ends the walk.
            val target = next?.component?.className ?: break
            @Suppress("UNCHECKED_CAST")
            activity = Robolectric.buildActivity(Class.forName(target) as Class<Activity>, next).setup().get()
        }
        backend.stop()
    }
}
