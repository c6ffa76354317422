/*
 * Runs the tasks on the test thread, which is handed to TaskExecutor, and reads log lines from
 * ShadowLog under the Measurement tag. Each test builds its own components, runs one task directly
 * through run or call, and checks what reached its fakes.
 */
package app.measurement

import android.os.Binder
import android.os.Bundle
import android.os.Parcel
import com.google.android.gms.internal.measurement.p0_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MeasurementTasksTest {
    private val executor = TaskExecutor(Thread.currentThread())
    private fun logs() = ShadowLog.getLogsForTag("Measurement").map { it.msg }

    @Test
    fun eventWriteTaskPassesTimeAndValueBeforeTheNames() {
        var written: List<Any?>? = null
        // The arguments go in as the two names, then the value, then the time. The callback
        // receives time 99 and value 7 first, then a and b.
        EventWriteTask({ time, value, first, second -> written = listOf(time, value, first, second) }, "a", "b", 7, 99L).run()
        assertEquals(listOf(99L, 7, "a", "b"), written)
    }

    @Test
    fun installReferrerTaskLogsANullResponseAndThenThrows() {
        var asked: String? = null
        val store = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                // The fake checks the install referrer token, keeps the requested package name,
                // and replies with a null Bundle.
                data.enforceInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService")
                asked = data.readTypedObject(Bundle.CREATOR)!!.getString("package_name")
                reply!!.writeNoException()
                reply.writeTypedObject<Bundle>(null, 0)
                return true
            }
        }
        val connection = InstallReferrerConnection(ReferrerContext(MeasurementComponents(executor, ServiceLogger(), null)), "com.example")
        // The null reply is logged before the IllegalStateException is thrown, so both the log and
        // the message are checked.
        val e = assertThrows(IllegalStateException::class.java) { InstallReferrerTask(connection, p0_2(store), null).run() }
        assertEquals("Unexpected call on client side", e.message)
        // The package name given to InstallReferrerConnection is the one sent in the request
        // bundle.
        assertEquals("com.example", asked)
        assertEquals(listOf("Install Referrer Service returned a null response"), logs())
    }

    @Test
    fun queryCallablePassesTheStringsInOrder() {
        val database = MeasurementDatabase { first, second, third -> listOf(first, second, third) }
        // The fake database returns its three strings as a list, so equality shows they pass
        // through QueryExecutor and Validator unchanged and in order.
        assertEquals(listOf("a", "b", "c"), QueryCallable(QueryExecutor(Validator(executor, database)), "a", "b", "c").call())
    }

    @Test
    fun screenViewTaskRemovesTheScreenKeysBeforeRecording() {
        val bundle = Bundle().apply { putString("screen_name", "Live"); putString("screen_class", "Main"); putInt("n", 1) }
        val prepared = Bundle()
        var event: List<Any?>? = null
        val components = MeasurementComponents(executor, ServiceLogger()) { name, params, list, flag ->
            event = listOf(name, params.keySet(), list, flag); prepared
        }
        var recorded: List<Any?>? = null
        val tracker = object : ScreenTracker(components) {
            override fun recordScreen(current: ScreenInfo, previous: ScreenInfo, time: Long, flag: Boolean, params: Bundle) {
                recorded = listOf(current, previous, time, flag, params)
            }
        }
        val first = ScreenInfo("Live", "Main")
        val second = ScreenInfo("Home", "Main")
        ScreenViewTask(tracker, bundle, first, second, 5L).run()
        // The caller's bundle is changed in place, leaving only n.
        assertEquals(setOf("n"), bundle.keySet())
        assertEquals(listOf("screen_view", setOf("n"), null, false), event)
        // recordScreen receives the bundle the event lambda returned, not the caller's, along with
        // time 5 and flag true.
        assertEquals(listOf(first, second, 5L, true, prepared), recorded)
    }

    @Test
    fun serviceConnectedTaskSetsTheServiceOnce() {
        var callbacks = 0
        val handler = object : ServiceConnectionHandler(MeasurementComponents(executor, ServiceLogger(), null)) {
            override fun onConnected() { callbacks++ }
            override fun afterConnected() { callbacks += 10 }
        }
        val connector = ServiceConnector(handler)
        val service = MeasurementServiceClient(Binder())
        for (next in listOf(service, MeasurementServiceClient(Binder()))) {
            connector.connecting = true
            // Running a second service repeats the connection: connecting is cleared each time,
            // but the first service stays.
            ServiceConnectedTask(connector, next).run()
            assertFalse(connector.connecting)
        }
        assertSame(service, handler.service)
        // 11 is one onConnected (1) plus one afterConnected (10), so the second run adds no
        // callbacks.
        assertEquals(11, callbacks)
        assertEquals(listOf("Connected to remote service"), logs())
    }
}
