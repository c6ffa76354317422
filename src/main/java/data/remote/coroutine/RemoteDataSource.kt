/*
 * Fetches highlights, categories, channels and live data through ApiService, and getResponse wraps
 * a Retrofit call in a DataResult with SUCCESS or ERROR status. Error messages come from the error
 * body, which is parsed with this Retrofit instance's converter, and otherwise fall back to the
 * caller's text or a fixed message.
 */
package data.remote.coroutine

import android.util.Log
import app.di.DataResult
import app.di.Status
import com.jalrara.india.data.api.ApiService
import com.jalrara.india.data.models.BaseUrlHolder
import retrofit2.Response
import retrofit2.Retrofit
import java.io.IOException

class RemoteDataSource(
    val retrofit: Retrofit,
    val api: ApiService,
    val baseUrlHolder: BaseUrlHolder
) {
    suspend fun fetchHighlight() = api.getHighlight()

    suspend fun fetchCategories() = api.getCategories()

    suspend fun fetchChannels() = api.getChannels()

    /**
     * The base URL is logged only after the live request returns without throwing.
     */
    suspend fun fetchLive() = api.getLive().also {
        Log.i("123321", "fetchLive:"+baseUrlHolder.baseUrl)
    }

    /**
     * Runs [call] and wraps its response. On an unsuccessful response the error body is
     * converted and its message, if any, replaces [msg]; any thrown error yields "Failed to fetch".
     */
    suspend fun <T> getResponse(call: suspend () -> Response<T>, msg: String): DataResult<T> {
        return try {
            val response = call()
            // Success follows the raw HTTP status, so SUCCESS is returned even when body() is
            // null.
            if (response.raw().isSuccessful) {
                DataResult(
                    status = Status.SUCCESS,
                    data = response.body(),
                    error = null,
                    message = null
                )
            } else {
                var errorMsg = msg
                val converter = retrofit.responseBodyConverter<Error>(
                    Error::class.java,
                    arrayOfNulls<Annotation>(0)
                )
                // On an IOException the Error has no message, so msg is kept; a missing error body
                // fails the !! and ends in the outer catch.
                val error: Error? = try {
                    converter.convert(response.errorBody()!!)
                } catch (e: IOException) {
                    Error()
                }
                error?.message?.let { errorMsg = it }
                DataResult(status = Status.ERROR, error = error, message = errorMsg, data = null)
            }
        } catch (e: Throwable) {
            DataResult<T>(
                status = Status.ERROR,
                data = null,
                error = null,
                message = "Failed to fetch"
            )
        }
    }
}
