/*
 * Streams live entries: cached rows wrapped with the stored ip and message, an empty result, then
 * the network response, all on the same collector. A successful response with data replaces the
 * live rows and updates the shared ip and message that the highlight and channel fetchers also
 * read.
 */
package data.repository

import android.content.Context
import app.di.DataResult
import app.di.Status
import com.jalrara.india.data.models.live.Live
import data.remote.coroutine.FetchLiveContinuation
import kotlinx.coroutines.flow.FlowCollector

internal class LiveFetcher(
    private val repository: MainRepository
) {

    suspend fun fetch(
        emit: FlowCollector<DataResult<Live>>
    ) {
        val prefsGet = repository.context.getSharedPreferences("config", Context.MODE_PRIVATE)

        val ip = prefsGet?.getString("ip", "ip") ?: ""
        val message = prefsGet?.getString("message", "message") ?: ""

        val cacheLive = repository.appDb
            .liveDao()
            .getAllLives()
            ?.let {
                Live(it, message, ip)
            }
        emit.emit(
            DataResult(
                status = Status.SUCCESS,
                data = cacheLive
            )
        )
        emit.emit(DataResult.empty())

        val result = repository.fetchHelper.getResponse(
            FetchLiveContinuation(repository.fetchHelper, null),
            "Error fetching live data"
        )
        if (result.status == Status.SUCCESS) {
            result.data?.let { data ->
                repository.appDb.liveDao().deleteAllLives()
                repository.appDb.liveDao().insertLives(data.data)


                val prefsUpdate = repository.context.getSharedPreferences(
                    "config",
                    Context.MODE_PRIVATE
                ).edit()
                prefsUpdate?.putString("ip", data.ip)
                prefsUpdate?.putString("message", data.message)
                prefsUpdate?.apply()


            }
        }
        // Failures are emitted too, after the cached result.
        emit.emit(result)

    }
}
