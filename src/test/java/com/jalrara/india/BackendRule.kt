/*
 * Provides a JUnit rule that starts a BackendServer over a temporary copy of the sample data and
 * points the app's base URL holder at it. It also provides helpers to drive the Robolectric main
 * looper until a condition holds and to follow the splash to the screen it starts. before must run
 * before a test touches server or component. after stops the server, forgets the database
 * singleton and deletes the copy.
 */
package com.jalrara.india

import android.content.Intent
import android.os.Looper
import app.di.SingletonComponentImpl
import backend.BackendServer
import com.jalrara.india.db.AppDataBase
import com.jalrara.india.ui.activities.SplashActivity
import com.jalrara.india.utils.App
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.junit.rules.TemporaryFolder
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * The backend stand-in on loopback serving a copy of the sample data (tests may edit it), with the app's
 * singleton component pointed at it; the database singleton is dropped afterwards.
 */
class BackendRule : ExternalResource() {
    private val data = TemporaryFolder()
    lateinit var server: BackendServer
    val app: App get() = RuntimeEnvironment.getApplication() as App
    val component get() = app.generatedComponent() as SingletonComponentImpl

    override fun before() {
        data.create()
        File("stubs/backend/data").copyRecursively(data.root)
        // Port 0 lets the system pick a free port, so runs never clash over a fixed one; baseUrl
        // then reports the chosen port.
        server = BackendServer(0, data.root).start()
        // This assignment happens after start, so the URL handed to the app includes the real
        // port.
        component.baseUrlHolder.get().baseUrl = server.baseUrl()
    }

    override fun after() {
        server.stop()
        // Dropped, not closed: a fetch the test left running may be opening it, and Room's close
        // then deadlocks with that open.
        AppDataBase.instance = null
        data.delete()
    }

    /**
     * Paths resolve inside the temporary copy, so a test that edits a file never changes
     * stubs/backend/data.
     */
    fun file(name: String) = File(data.root, name)

    fun url(path: String = "") = server.baseUrl() + path
}

/** Runs the main looper, 10 ms of clock at a time, until [condition] holds (at most about 5 s). */
fun waitFor(condition: () -> Boolean) {
    // Each of the 500 rounds advances the looper clock by 10 ms and then sleeps 10 ms of real
    // time. The sleep gives background threads, such as network fetches, time to post their
    // results.
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        if (condition()) return
        Thread.sleep(10)
    }
    // Thrown after the last round, so an unmet condition fails the test instead of hanging it.
    throw AssertionError("condition not met")
}

/** Starts the splash and returns the screen it opens, once it has finished. */
fun splashLeadsTo(): Intent {
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    var next: Intent? = null
    // nextStartedActivity removes the intent from the queue, so the lambda keeps it in next before
    // testing it.
    waitFor { next = shadowOf(splash).nextStartedActivity; next != null }
    assertTrue(splash.isFinishing)
    return next!!
}
