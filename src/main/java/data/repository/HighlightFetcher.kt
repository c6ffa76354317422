/*
 * Streams highlights in the same three steps as the other fetchers: cached rows wrapped with the
 * stored ip and message, an empty result, then the network response. On success with data, the
 * highlight rows are deleted and reinserted and the server's ip and message are saved to the
 * shared "config" preferences.
 */
package data.repository

import android.content.Context
import app.di.DataResult
import app.di.Status
import com.jalrara.india.data.models.highLight.Highlight
import data.remote.coroutine.FetchHighlightContinuation
import kotlinx.coroutines.flow.FlowCollector

internal class HighlightFetcher(
    private val repository: MainRepository, ) {

    suspend fun fetch(
        emit: FlowCollector<DataResult<Highlight>>
    ) {
        val prefsGet = repository.context.getSharedPreferences("config", Context.MODE_PRIVATE)

        val ip = prefsGet?.getString("ip", "ip") ?: ""
        val message = prefsGet?.getString("message", "message") ?: ""

        val cacheHighlight = repository.appDb
            .highlightDao()
            .getAllHighlights()
            ?.let {
                Highlight(it, message, ip)
            }
        emit.emit(
            DataResult(
                status = Status.SUCCESS,
                data = cacheHighlight
            )
        )
        emit.emit(DataResult.empty())

        val result = repository.fetchHelper.getResponse(
            FetchHighlightContinuation(repository.fetchHelper, null),
            "Error fetching live data"
        )
        if (result.status == Status.SUCCESS) {

            // The delete receives the same list as the insert, whereas the live fetcher clears its
            // table without passing a list.
            result.data?.let { data ->
                repository.appDb.highlightDao().deleteHighlights(data.data)
                repository.appDb.highlightDao().insertHighlights(data.data)

                val prefsUpdate = repository.context.getSharedPreferences(
                    "config",
                    Context.MODE_PRIVATE
                ).edit()
                prefsUpdate?.putString("ip", data.ip)
                prefsUpdate?.putString("message", data.message)
                prefsUpdate?.apply()


            }
        }
        // Emitted whatever its status, so collectors see errors after the cached result.
        emit.emit(result)

    }
}
