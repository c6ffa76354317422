/*
 * Exposes one cold flow per data kind, each creating a fresh fetcher on every collection and
 * passing itself so the fetcher can reach the database, the remote helper and the preferences
 * context.
 */
package data.repository

import android.content.Context
import com.jalrara.india.db.AppDataBase
import com.jalrara.india.data.api.ApiService
import data.remote.coroutine.RemoteDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class MainRepository(  val service: ApiService,
                            val appDb: AppDataBase,
                            val fetchHelper: RemoteDataSource,
                            val context : Context
) {
    // Room asserts off the main thread, so each fetcher runs on the IO dispatcher.
    fun live() = flow { LiveFetcher(this@MainRepository).fetch(this) }.flowOn(Dispatchers.IO)

    fun highlights() = flow { HighlightFetcher(this@MainRepository).fetch(this) }.flowOn(Dispatchers.IO)

    fun categories() = flow { CategoryFetcher(this@MainRepository).fetch(this) }.flowOn(Dispatchers.IO)

    /**
     * Each collection re-reads the cache and calls the network again; categoryId is compared as a
     * string against each channel's category_id.
     */
    fun channels(categoryId: String) =
        flow { ChannelFetcher(this@MainRepository, categoryId).fetch(this) }.flowOn(Dispatchers.IO)
}
