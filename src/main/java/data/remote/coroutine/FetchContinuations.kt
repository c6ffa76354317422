/*
 * Wraps each RemoteDataSource fetch as a suspending function that takes no arguments and returns
 * the Retrofit Response. This lets one generic caller run any of the four. The classes differ only
 * in which fetch they call and in their Response type.
 */
package data.remote.coroutine

import com.jalrara.india.data.models.Category
import com.jalrara.india.data.models.Channel
import com.jalrara.india.data.models.highLight.Highlight
import com.jalrara.india.data.models.live.Live
import retrofit2.Response
import kotlin.coroutines.Continuation

// The calls the fetchers hand to RemoteDataSource.getResponse; the continuation is the caller's.

class FetchCategoriesContinuation(private val source: RemoteDataSource, completion: Continuation<*>?) :
    suspend () -> Response<Category> {
    /**
     * Calls source.fetchCategories() afresh on every invoke. Nothing is kept between calls.
     */
    override suspend fun invoke() = source.fetchCategories()
}

class FetchChannelsContinuation(private val source: RemoteDataSource, completion: Continuation<*>?) :
    suspend () -> Response<Channel> {
    override suspend fun invoke() = source.fetchChannels()
}

class FetchHighlightContinuation(private val source: RemoteDataSource, completion: Continuation<*>?) :
    suspend () -> Response<Highlight> {
    override suspend fun invoke() = source.fetchHighlight()
}

class FetchLiveContinuation(private val source: RemoteDataSource, completion: Continuation<*>?) :
    suspend () -> Response<Live> {
    override suspend fun invoke() = source.fetchLive()
}
