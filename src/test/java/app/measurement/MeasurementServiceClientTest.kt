/*
 * Checks the client's wire format against an in-process Binder. Each call gets a new Remote, so
 * calls holds that call alone. The test compares the transaction code, the arguments in the order
 * they were written, and how the reply is read.
 */
package app.measurement

import android.os.Binder
import android.os.Parcel
import androidx.core.os.bundleOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MeasurementServiceClientTest {
    /** A local service: checks the token, records the code and what [read] takes, then answers with [answer]. */
    private class Remote(val read: Parcel.() -> List<Any?>, val answer: Parcel.() -> Unit = {}) : Binder() {
        val calls = mutableListOf<Pair<Int, List<Any?>>>()

        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            // Throws SecurityException if the client wrote a different interface token.
            data.enforceInterface("com.google.android.gms.measurement.internal.IMeasurementService")
            calls += code to data.read()
            // The exception status comes before any answer, as in a standard AIDL reply.
            reply!!.writeNoException()
            reply.answer()
            return true
        }
    }

    private val meta = AppMetadata("com.example")
    private fun Parcel.meta() = readTypedObject(AppMetadata.CREATOR)!!.packageName

    @Test
    fun callsSendTheirArgumentsInOrderAndReadTheReply() {
        var remote = Remote({ listOf(readString(), readString(), readInt(), meta()) },
            { writeTypedList(listOf(UserAttribute("age"))) })
        val properties = MeasurementServiceClient(remote).getUserProperties("a", "b", true, meta)
        // Code 14. The boolean is sent as the int 1, and meta() reduces the metadata to its
        // package name.
        assertEquals(listOf(14 to listOf("a", "b", 1, "com.example")), remote.calls)
        assertEquals("age", (properties.single() as UserAttribute).name)

        remote = Remote({ listOf(readString(), readString(), readString(), readInt()) }, { writeTypedList<UserAttribute>(null) })
        assertNull(MeasurementServiceClient(remote).getUserPropertiesForApp("ignored", false, "b", "c"))
        // The first argument is not sent: a null string takes its place and the boolean goes last
        // as 0. A null list in the reply gives null.
        assertEquals(listOf(15 to listOf(null, "b", "c", 0)), remote.calls)

        remote = Remote({ listOf(meta()) }, { writeString("instance") })
        assertEquals("instance", MeasurementServiceClient(remote).getAppInstanceId(meta))
        assertEquals(listOf(11 to listOf("com.example")), remote.calls)

        remote = Remote({ listOf(readTypedObject(android.os.Bundle.CREATOR)!!.getString("k"), meta()) })
        MeasurementServiceClient(remote).setDefaultEventParameters(bundleOf("k" to "v"), meta)
        assertEquals(listOf(19 to listOf("v", "com.example")), remote.calls)
    }
}
