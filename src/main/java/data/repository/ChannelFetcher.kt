/*
 * Streams the channels of one category: a cached result, an empty result, then the network
 * response trimmed to that category. The ip and message paired with cached channels come from the
 * shared "config" preferences, which this fetcher and the highlight and live fetchers each
 * overwrite after a successful fetch.
 */
package data.repository

import android.content.Context
import android.util.Log
import app.di.DataResult
import app.di.Status
import com.jalrara.india.data.models.Channel
import data.remote.coroutine.FetchChannelsContinuation
import kotlinx.coroutines.flow.FlowCollector

internal class ChannelFetcher(
    private val repository: MainRepository,
    private val categoryId: String
) {
    suspend fun fetch(
        emit: FlowCollector<DataResult<Channel>>
    ) {
        val prefsGet = repository.context.getSharedPreferences("config", Context.MODE_PRIVATE)

        // A missing key yields the key name as its default, so before anything is stored the
        // values are "ip" and "message"; the empty-string fallback only applies if the preferences
        // object were null.
        val ip = prefsGet?.getString("ip", "ip") ?: ""
        val message = prefsGet?.getString("message", "message") ?: ""


        val cacheChannel = repository.appDb
            .channelDao()
            .getChannelsByCategory(categoryId)
            ?.let {
                Channel(it, message, ip)
            }
        emit.emit(
            DataResult(
                status = Status.SUCCESS,
                data = cacheChannel
            )
        )
        emit.emit(DataResult.empty())

        var result = repository.fetchHelper.getResponse(
            FetchChannelsContinuation(repository.fetchHelper, null),
            "Error fetching categories"
        )
        if (result.status == Status.SUCCESS) {
            result.data?.let { data ->
                val filtered = data.data.filterTo(ArrayList()) { it.category_id.toString() == categoryId }

                Log.i("123321","channel: data size: ${filtered.size} raw size: ${data.data.size}")



                repository.appDb.channelDao().insertChannels(filtered)

                Log.i("123321","channel: data is $filtered")



                repository.appDb.channelDao().insertChannels(filtered)


                // Saved only on success, so the next cached emission by any of the three fetchers
                // shows this response's ip and message.
                val prefsUpdate = repository.context.getSharedPreferences(
                    "config",
                    Context.MODE_PRIVATE
                ).edit()
                prefsUpdate?.putString("ip", data.ip)
                prefsUpdate?.putString("message", data.message)
                prefsUpdate?.apply()
                result = result.copy(data = data.copy(data = filtered))
            }
        }
        // On success only the category's channels are emitted, like the cached ones.
        emit.emit(result)

    }

}
