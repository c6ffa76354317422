/*
 * Tests the callbacks on an in-memory SQLite database. z receives a lambda that returns the
 * mutable now, and the tests change now between calls.
 */
package app.listeners

import android.database.DatabaseUtils
import android.database.MatrixCursor
import android.database.sqlite.SQLiteDatabase
import android.os.Handler
import android.os.Looper
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.source.MediaSource
import f5.z
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventStoreCallbacksTest {
    private val db = SQLiteDatabase.create(null)
    private var now = 100L
    private val store = z(db) { now }

    @After
    fun closeDatabase() = db.close()

    /**
     * Reads log_event_dropped back as rows of source, reason number and count, sorted by source.
     * generateSequence stops at the first null, which comes once moveToNext fails, and use closes
     * the cursor.
     */
    private fun dropped() = db.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped ORDER BY log_source", null)
        .use { c -> generateSequence { if (c.moveToNext()) listOf(c.getString(0), c.getInt(1), c.getLong(2)) else null }.toList() }

    @Test
    fun cleanupEmptiesTheDroppedEventsAndStampsTheUploadTime() {
        store.s(3, LogEventDropped.Reason.MAX_RETRIES_REACHED, "crash")
        // now moves from 100 to 5000 after s, so the stamped 5000 shows the time is read when
        // cleanup runs.
        now = 5000L
        assertNull(LogEventCleanupCallback(store).apply(db))
        assertEquals(0L, DatabaseUtils.queryNumEntries(db, "log_event_dropped"))
        assertEquals(5000L, DatabaseUtils.longForQuery(db, "SELECT last_metrics_upload_ms FROM global_log_event_state", null))
    }

    @Test
    fun cursorMapperRecordsEachRowAsDroppedAfterMaxRetries() {
        val rows = MatrixCursor(arrayOf("count", "transport_name")).apply {
            addRow(arrayOf<Any>(2, "crash")); addRow(arrayOf<Any>(5, "log")); addRow(arrayOf<Any>(1, "crash"))
        }
        assertNull(rows.use { CursorMapper(store).apply(it) })
        val reason = LogEventDropped.Reason.MAX_RETRIES_REACHED.number
        // Rows for the same source are summed: crash becomes 2 + 1 = 3 and log keeps 5, each with
        // the max-retries reason number.
        assertEquals(listOf(listOf("crash", reason, 3L), listOf("log", reason, 5L)), dropped())
    }

    @Test
    fun cursorMapperHandsTheErrorToTheDrmListeners() {
        val error = Exception("no keys")
        var got: Exception? = null
        val dispatcher = DrmSessionEventListener.EventDispatcher()
        dispatcher.addEventListener(Handler(Looper.getMainLooper()), object : DrmSessionEventListener {
            override fun onDrmSessionManagerError(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, e: Exception) { got = e }
        })
        // The assertion comes straight after accept, with no looper idling, so the error is
        // expected to have reached the listener by then.
        CursorMapper(error).accept(dispatcher)
        assertSame(error, got)
    }
}
