/*
 * Checks the Room DAOs on the app's database: insertion, ordered reads and deletes for lives,
 * categories, channels and highlights. It also checks that an existing file with a different Live
 * table fails schema validation. Each test body runs on a worker thread through io, and the
 * database is closed after every test.
 */
package com.jalrara.india.db

import com.jalrara.india.data.models.Data
import com.jalrara.india.data.models.DataX
import com.jalrara.india.data.models.highLight.HighLightModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import com.jalrara.india.data.models.live.Data as LiveData

@RunWith(RobolectricTestRunner::class)
class AppDataBaseTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = AppDataBase.getInstanceDatabase(app)

    @After
    fun close() = db.close()

    // Room refuses queries on the main thread, as in the app: each test body runs on a worker.
    private fun <T> io(block: () -> T): T {
        // A fresh single-thread executor per call. Shutting it down in finally lets its thread end
        // even when the block throws.
        val worker = Executors.newSingleThreadExecutor()
        try {
            return worker.submit(Callable(block)).get()
        } catch (e: ExecutionException) {
            // Unwraps the worker's failure so assertions and assertThrows see the original type,
            // such as Room's IllegalStateException, rather than ExecutionException.
            throw e.cause!!
        } finally {
            worker.shutdown()
        }
    }

    /**
     * The second parameter sets the sort position. Inserted as live(1, 2) then live(2, 1), the
     * rows read back with live(2, 1) first.
     */
    private fun live(id: Int, order: Int) =
        LiveData(3, "c$id", 0, id, order, 1, "la$id", "A$id", "lb$id", "B$id", "20:0$id", "T", "m3u8", "u$id", "url$id")

    private fun highlight(id: Int, updatedAt: String) =
        HighLightModel(4, "c$id", 1, id, id, 1, "la$id", "A$id", "lb$id", "B$id", "18:0$id", "T", "web", updatedAt, "url$id")

    @Test
    fun livesAreReadByOrderAndAllDeleted() = io {
        val dao = db.liveDao()
        dao.insertLives(listOf(live(1, 2), live(2, 1)))
        // Rows come back sorted, not in insertion order. Comparing against freshly built rows
        // relies on the model comparing by its fields.
        assertEquals(listOf(live(2, 1), live(1, 2)), dao.getAllLives())
        dao.deleteAllLives()
        assertEquals(emptyList<LiveData>(), dao.getAllLives())
    }

    @Test
    fun categoriesKeepANullLogoAndAreReadByOrder() = io {
        val dao = db.categoryDao()
        // The seventh argument is the logo, and its null must survive the round trip. withLogo
        // reads back first even though it was inserted second.
        val noLogo = Data("c1", 1, 2, 0, 1, "Cricket", null, "u1")
        val withLogo = Data("c2", 2, 1, 0, 1, "Football", "logo.png", "u2")
        dao.insertCategories(listOf(noLogo, withLogo))
        assertEquals(listOf(withLogo, noLogo), dao.getAllCategories())
        dao.deleteCategories(listOf(withLogo))
        assertEquals(listOf(noLogo), dao.getAllCategories())
    }

    @Test
    fun channelsAreLookedUpByCategoryId() = io {
        val dao = db.channelDao()
        val second = DataX(7, "c1", 1, 2, 1, "t1", "One", "u1", "url1")
        val first = DataX(7, "c2", 2, 1, 1, "t2", "Two", "u2", "url2")
        val other = DataX(8, "c3", 3, 0, 1, "t3", "Three", "u3", "url3")
        // Two channels share category 7, and the lookup takes the id as the string "7". It returns
        // first before second despite insertion order, while category 8 holds only other.
        dao.insertChannels(arrayListOf(second, first, other))
        assertEquals(listOf(first, second), dao.getChannelsByCategory("7"))
        dao.deleteChannels(arrayListOf(first))
        assertEquals(listOf(second), dao.getChannelsByCategory("7"))
        assertEquals(listOf(other), dao.getChannelsByCategory("8"))
    }

    @Test
    fun highlightsComeFromTheirOwnTableByUpdateTime() = io {
        // A live row is written first, so the highlight reads show that they ignore the Live
        // table.
        db.liveDao().insertLives(listOf(live(9, 1)))
        val dao = db.highlightDao()
        dao.insertHighlights(listOf(highlight(1, "2024-02-01"), highlight(2, "2024-01-01")))
        // Highlights read back with the earlier update time first, the reverse of insertion order.
        assertEquals(listOf(highlight(2, "2024-01-01"), highlight(1, "2024-02-01")), dao.getAllHighlights())
        dao.deleteHighlights(listOf(highlight(2, "2024-01-01")))
        assertEquals(listOf(highlight(1, "2024-02-01")), dao.getAllHighlights())
    }

    @Test
    fun anExistingDatabaseWithAnotherSchemaFailsValidation() {
        // Creates an "app_db" file at version 1 with a two-column Live table before Room opens it,
        // so Room finds a schema that differs from its own.
        app.openOrCreateDatabase("app_db", 0, null).use {
            it.execSQL("CREATE TABLE Live (id INTEGER NOT NULL, url TEXT NOT NULL, PRIMARY KEY(id))")
            it.version = 1
        }
        // The validation error surfaces on the first query. io rethrows the cause, so the error
        // arrives as IllegalStateException.
        val error = assertThrows(IllegalStateException::class.java) { io { db.liveDao().getAllLives() } }
        // The full message is passed as the assertion text, so a failure shows the whole
        // expected-versus-found table.
        assertTrue(error.message, error.message!!.contains("Live(com.jalrara.india.data.models.live.Data).\n Expected:"))
    }
}
