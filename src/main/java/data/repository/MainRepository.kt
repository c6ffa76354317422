package data.repository

import android.content.Context
import com.jalrara.india.db.AppDataBase
import data.remote.api.ApiService
import data.remote.coroutine.RemoteDataSource

/**
 * Shared holder; the fetchers reach the database, remote source and preferences through it.
 */
class MainRepository(  val api: ApiService,
                            val appDb: AppDataBase,
                            val fetchHelper: RemoteDataSource,
                            val context : Context
) {
}
