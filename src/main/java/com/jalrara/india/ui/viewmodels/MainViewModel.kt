/*
 * Feeds screens through LiveData: four list loaders copy every value from a repository flow into
 * their own LiveData, getConfig posts a Loading, Success or Error state for the config request,
 * and getKick turns a URL into a playback URL. The list loaders set values directly, so they must
 * run on the main thread, while getConfig uses postValue and may run on any thread. Each loader
 * suspends until its flow completes, so the caller's coroutine scope decides how long it keeps
 * updating.
 */
package com.jalrara.india.ui.viewmodels

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalrara.india.data.models.Category
import com.jalrara.india.data.models.Channel
import com.jalrara.india.data.models.Config
import com.jalrara.india.data.models.highLight.Highlight
import com.jalrara.india.data.models.live.Live
import data.repository.MainRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import org.json.JSONObject
import data.repository.DataRepository
import app.di.ApiResult
import app.di.DataResult
import app.di.NetworkUtils
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class MainViewModel(
    private val repository: MainRepository,
    dataRepository: DataRepository,
    private val appContext: Context
) : ViewModel() {

    @JvmField
    val configState: MutableLiveData<ApiResult<Config>> = MutableLiveData()

    private val liveMutable: MutableLiveData<DataResult<Live>> = MutableLiveData()
    private val highlightMutable: MutableLiveData<DataResult<Highlight>> = MutableLiveData()
    private val channelMutable: MutableLiveData<DataResult<Channel>> = MutableLiveData()
    private val categoryMutable: MutableLiveData<DataResult<Category>> = MutableLiveData()


    /**
     * These public names refer to the same objects as the private fields above, so observers
     * receive every value the loaders set.
     */
    val live: MutableLiveData<DataResult<Live>> = liveMutable
    @JvmField
    val categories: MutableLiveData<DataResult<Category>> = categoryMutable
    val highlights: MutableLiveData<DataResult<Highlight>> = highlightMutable
    val channels: MutableLiveData<DataResult<Channel>> = channelMutable


    // Each list yields first, so the screen that launched it observes before the first result (the
    // cached rows) is set.
    suspend fun loadLive() { yield(); repository.live().collect { liveMutable.value = it } }

    suspend fun loadHighlights() { yield(); repository.highlights().collect { highlightMutable.value = it } }

    suspend fun fetchCategories() { yield(); repository.categories().collect { categoryMutable.value = it } }

    /**
     * Every category id collects into the same channelMutable, so results from an earlier call and
     * a later one land in the same LiveData.
     */
    suspend fun loadChannels(categoryId: String) { yield(); repository.channels(categoryId).collect { channelMutable.value = it } }

    suspend fun getConfig() {
        configState.postValue(ApiResult.Loading())

        try {
            // Checking connectivity first means an offline device gets an Error without any
            // request being made.
            if (!NetworkUtils.isConnected(appContext)) {
                configState.postValue(ApiResult.Error("Please connect to internet"))
                return
            }
            val res = repository.service.fetchConfig()

            if (res.isSuccessful) {
                // A successful response with a null body posts the response message as an error.
                res.body()?.let {
                    configState.postValue(ApiResult.Success(it))
                } ?: configState.postValue(ApiResult.Error(res.message()))
            } else {
                configState.postValue(ApiResult.Error(res.message()))
                return
            }
        } catch (e: Exception) {
            // IOExceptions get a fixed message; any other exception posts its own message, which
            // becomes "null" when it has none.
            if (e is IOException) {
                configState.postValue(ApiResult.Error("Network Failure:" + "something went wrong"))
            } else {
                configState.postValue(ApiResult.Error(e.message.toString()))
            }
        }
    }

    // Reads the JSON at [base] and returns its "playback_url"; falls back to [base] on any failure.
    suspend fun getKick(base: String): String {
        return try {
            val data: String = withContext(Dispatchers.IO) {
                val url = URL(base)
                val conn = url.openConnection() as HttpURLConnection
                val data = conn.inputStream.bufferedReader().use { it.readText() }
                conn.disconnect()
                data
            }
            // getString throws if the key is missing or the body is not a JSON object, so such
            // responses also fall back to base.
            JSONObject(data).getString("playback_url")
        } catch (e: Exception) {
            Log.i("123321", "get error: " + e.message)
            e.printStackTrace()
            base
        }
    }
}
