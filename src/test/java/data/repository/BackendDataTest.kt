/*
 * Exercises the data layer against the local backend. setUp takes the app's dependency graph from
 * the rule's component and builds a MainRepository and a MainViewModel from it, so both read the
 * same served files. Repository fetchers are flows that are collected to lists and judged by the
 * order of their emissions. The view model's config call runs in runBlocking and then a
 * main-looper idle before its LiveData value is read. Tests delete files or stop the server
 * partway through to turn successes into errors.
 */
package data.repository

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import app.di.ApiResult
import app.di.DataResult
import app.di.Status
import app.di.ViewComponentImpl
import app.jsonconverter.JsonConverterFactory
import com.google.gson.Gson
import com.jalrara.india.BackendRule
import com.jalrara.india.data.models.Config
import com.jalrara.india.data.models.live.Live
import com.jalrara.india.ui.viewmodels.MainViewModel
import data.remote.coroutine.RemoteDataSource
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BackendDataTest {
    @get:Rule val backend = BackendRule()
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var repository: MainRepository
    private lateinit var viewModel: MainViewModel

    @Before
    fun setUp() {
        // The graph the app builds: Retrofit, OkHttp and the converters come from the singleton component.
        val component = backend.component
        val service = component.apiService.get()
        repository = MainRepository(service, component.appDatabase.get(), RemoteDataSource(component.retrofit.get(), service, component.baseUrlHolder.get()), context)
        viewModel = ViewComponentImpl(component, null).providerFactory.get() as MainViewModel
    }

    private fun config(): ApiResult<Config>? {
        runBlocking { viewModel.getConfig() }
        // The config result is read only after the main looper has run any update posted to
        // configState.
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.configState.value
    }

    @Test
    fun getConfigReportsTheConfigTheHttpErrorOrNoNetwork() {
        // The three calls check, in order: success, then a 404 whose message is the HTTP status
        // text "Not Found", then no active network, with its own message.
        assertEquals(18, (config() as ApiResult.Success).data!!.app_version)
        backend.file("config.json").delete()
        assertEquals("Not Found", (config() as ApiResult.Error).message)
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(manager).setActiveNetworkInfo(null)
        assertEquals("Please connect to internet", (config() as ApiResult.Error).message)
    }

    @Test
    fun fetchersEmitCacheThenEmptyThenNetworkAndRefreshTheCache() = runBlocking {
        val first = repository.live().toList()
        // With an empty cache the first run emits SUCCESS with an empty list, then LOADING, then
        // SUCCESS from the network. The second run's first item holds the rows with ids 1 and 2,
        // which shows the network result was stored.
        assertEquals(listOf(Status.SUCCESS, Status.LOADING, Status.SUCCESS), first.map { it.status })
        assertEquals(emptyList<Any>(), first[0].data!!.data)
        assertEquals(listOf(1, 2), repository.live().toList()[0].data!!.data.map { it.id })
        // Fetching live also saves the response's message in the "config" preferences.
        assertEquals("Matches today", context.getSharedPreferences("config", 0).getString("message", null))

        // Each fetcher is collected once to fill the cache, then again so that index 0, the cached
        // emission, holds the served data.
        repository.categories().toList()
        val categories = repository.categories().toList()[0].data!!.data
        assertEquals(listOf("Sports", "News"), categories.map { it.title })
        // The second category must come back with a null logo.
        assertNull(categories[1].logo)

        repository.highlights().toList()
        assertEquals(listOf("Lions"), repository.highlights().toList()[0].data!!.data.map { it.team_a_name })

        val channels = repository.channels("2").toList()
        // With a cold cache the network rows are the third emission, index 2.
        assertEquals(listOf("News One"), channels[2].data!!.data.map { it.title })
        assertEquals(listOf("News One"), repository.channels("2").toList()[0].data!!.data.map { it.title })
        // The response's ip field is saved to the "config" preferences as well.
        assertEquals("127.0.0.1", context.getSharedPreferences("config", 0).getString("ip", null))
    }

    @Test
    fun aServerErrorGivesTheErrorBodyMessageAndKeepsTheCache() = runBlocking {
        // The first collection fills the cache. After live.json is deleted, the network step turns
        // to ERROR with the message from the server's JSON body, while index 0 still gives the 2
        // cached rows. With the server stopped, the message becomes "Failed to fetch".
        repository.live().toList()
        backend.file("live.json").delete()
        val results: List<DataResult<Live>> = repository.live().toList()
        assertEquals(Status.ERROR, results[2].status)
        assertEquals("Not found: /live.json", results[2].message)
        assertEquals(2, results[0].data!!.data.size)
        backend.server.stop()
        assertEquals("Failed to fetch", repository.live().toList()[2].message)
    }

    @Test
    fun convertersRoundTripAModelAndRejectTrailingJson() {
        val factory = JsonConverterFactory(Gson())
        val config = (config() as ApiResult.Success).data!!
        @Suppress("UNCHECKED_CAST")
        val request = factory.requestBodyConverter(Config::class.java, arrayOf(), arrayOf(), null)
            as retrofit2.Converter<Config, okhttp3.RequestBody>
        // The request converter writes the fetched Config as JSON text, and the response converter
        // must read that text back to an equal Config.
        val body = Buffer().also { request.convert(config)!!.writeTo(it) }.readUtf8()
        val response = factory.responseBodyConverter(Config::class.java, arrayOf(), null)!!
        assertEquals(config, response.convert(body.toResponseBody()))
        // The same text followed by another JSON value must throw, so the response converter does
        // not ignore trailing content.
        assertThrows(Exception::class.java) { response.convert("$body {}".toResponseBody()) }
    }

    @Test
    fun getKickReturnsThePlaybackUrlOrItsArgument() = runBlocking {
        // kick.json yields a playback URL ending in the stream path; for a missing file the 404
        // makes getKick return its argument unchanged.
        assertTrue(viewModel.getKick(backend.url("kick.json")).endsWith("/stream.m3u8"))
        val missing = backend.url("missing.json")
        assertEquals(missing, viewModel.getKick(missing))
    }
}
