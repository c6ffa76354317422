/*
 * Exercises the app shell against BackendRule's local server. It covers the splash's choice
 * between the main and update screens, a failed config fetch, MainResultHandler's caching and
 * flags, the URL dialog, the APK download and install flow, and push notifications. The base URL
 * setting is set before each test and cleared after, so a test that clears it early sees the fetch
 * fail. config reads the served config.json and changes only its app version, which decides
 * between main and update.
 */
package com.jalrara.india.ui.activities

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.di.ApiResult
import app.listeners.MainResultHandler
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.jalrara.india.BackendRule
import com.jalrara.india.FirebaseMessageReceiver
import com.jalrara.india.data.models.Config
import com.jalrara.india.splashLeadsTo
import com.jalrara.india.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import ub.h_2
import ui.views.allViews

@RunWith(RobolectricTestRunner::class)
class AppShellTest {
    @get:Rule val backend = BackendRule()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        System.setProperty(h_2.BASE_URL_SETTING, backend.url())
    }

    @After
    fun tearDown() {
        System.clearProperty(h_2.BASE_URL_SETTING)
    }

    private fun config(version: Int): Config {
        val json = backend.file("config.json").readText()
        // copy keeps every other served field, so the main and update cases differ only in the
        // version.
        return Gson().fromJson(json, Config::class.java).copy(app_version = version)
    }

    @Test
    fun splashOpensMainForVersion18AndUpdateAbove() {
        // With the served config unchanged, the splash opens main, and the server's URL ends up
        // under base_url in the "recent" preferences.
        assertEquals(MainActivity::class.java.name, splashLeadsTo().component!!.className)
        assertEquals(backend.url(), app.getSharedPreferences("recent", 0).getString("base_url", null))

        // Rewriting the file changes what the server returns on the next fetch. Version 19, above
        // 18, sends the splash to the update screen with the config's update link as its "url"
        // extra.
        backend.file("config.json").writeText(Gson().toJson(config(19)))
        val update = splashLeadsTo()
        assertEquals(UpdateActivity::class.java.name, update.component!!.className)
        assertEquals(config(19).updateLink, update.getStringExtra("url"))
    }

    @Test
    fun aFailedRemoteConfigFetchSaysSoAndGoesOnToMain() {
        // Clearing the setting for this test alone makes the config fetch fail. The splash then
        // shows a toast and still opens main.
        System.clearProperty(h_2.BASE_URL_SETTING)
        assertEquals(MainActivity::class.java.name, splashLeadsTo().component!!.className)
        assertEquals("Fetch failed", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun mainResultHandlerCachesTheConfigAndSetsTheFlags() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Version 18 keeps main open, and the ad fields give values to check in the preferences:
        // unity_interval 5 is stored as server_unity.
        val config = config(18).copy(is_show_unity_ad = true, unity_interval = 5)
        // The handler is invoked as a function with a Success result built directly, with no
        // network involved.
        MainResultHandler(main)(ApiResult.Success(config))
        val prefs = main.getSharedPreferences("recent", Context.MODE_PRIVATE)
        assertEquals(5, prefs.getInt("server_unity", 0))
        assertEquals(config.message_link, prefs.getString("message_link", null))
        assertEquals(config.startapp_ad_id, prefs.getString("startapp_ad_id", null))
        assertTrue(main.isActive)
        // After version 18 the activity is active, not yet ready and not finishing.
        assertTrue(!main.isReady)
        assertTrue(!main.isFinishing)

        // The same handler given version 19 starts the update screen and finishes main.
        MainResultHandler(main)(ApiResult.Success(config.copy(app_version = 19)))
        assertEquals(UpdateActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(main.isFinishing)
    }

    @Test
    fun theUrlDialogOpensThePlayerWithTheTypedLink() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.showUrlDialog()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The dialog's only EditText is found by walking its view tree rather than by id.
        dialog.window!!.decorView.allViews().filterIsInstance<EditText>().single().setText("http://example.test/a.m3u8")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idling runs anything the click posted before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle()
        val player = shadowOf(main).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, player.component!!.className)
        assertEquals("http://example.test/a.m3u8", player.getStringExtra("link"))
    }

    @Test
    fun theUpdateScreenDownloadsTheApkAndInstallsIt() {
        // 100,000 bytes counting up through every byte value. The length check after the download
        // shows the whole body arrived.
        backend.file("app.apk").writeBytes(ByteArray(100_000) { it.toByte() })
        val intent = Intent(app, UpdateActivity::class.java).putExtra("url", backend.url("app.apk"))
        val update = Robolectric.buildActivity(UpdateActivity::class.java, intent).setup().get()
        update.binding.download.performClick()
        // The download completes off the main thread, so waitFor idles and sleeps until the info
        // text reports success.
        waitFor { update.binding.info.text == "Download success" }
        assertEquals(100_000L, update.targetFile.length())
        assertEquals("Install", update.binding.download.text)

        // With install permission granted, the next tap sends a view intent for an APK whose URI
        // comes from the app's file provider.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        update.binding.download.performClick()
        val install = shadowOf(app).nextStartedActivity
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("com.ghdlive.app.provider", install.data!!.authority)

        // Below Android 8 no install permission is asked for: the tap installs at once.
        val sdk = Build.VERSION.SDK_INT
        // SDK_INT is changed by reflection for this one tap and restored in finally, so later
        // tests see the real level.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 25)
        try {
            update.binding.download.performClick()
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        assertEquals("application/vnd.android.package-archive", shadowOf(app).nextStartedActivity.type)
    }

    @Test
    fun aPushMessagePostsANotificationThatOpensTheSplashWithItsLink() {
        // The keys under gcm.n form the message's notification part (title, body, image); link
        // stays a plain data entry.
        val bundle = Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Final tonight")
            putString("gcm.n.body", "Lions v Tigers")
            putString("gcm.n.image", backend.url("logo.png"))
            putString("link", "http://example.test/final")
        }
        // The service is created but not started, and onMessageReceived is called on it directly.
        val receiver = Robolectric.buildService(FirebaseMessageReceiver::class.java).create().get()
        receiver.onMessageReceived(RemoteMessage(bundle))
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single asserts that exactly one notification exists. Its tap intent must open the splash
        // with the link extra.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Final tonight", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Lions v Tigers", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component!!.className)
        assertEquals("http://example.test/final", tap.getStringExtra("link"))

        // A later message replaces the notification, and its tap carries the new link.
        receiver.onMessageReceived(RemoteMessage(bundle.apply { putString("link", "http://example.test/replay") }))
        // bundle.apply edits the same bundle, so only the link differs. There is still a single
        // notification, and its pending intent holds the new link.
        val replay = shadowOf(shadowOf(manager).allNotifications.single().contentIntent).savedIntent
        assertEquals("http://example.test/replay", replay.getStringExtra("link"))
    }
}
