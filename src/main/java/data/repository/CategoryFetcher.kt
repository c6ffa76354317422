/*
 * Streams categories as up to three results: the cached categories from the local database, then
 * an empty result, then the network response. On a successful response with data, the stored
 * categories are deleted and reinserted before that response is emitted, so the next cache read
 * sees them.
 */
package data.repository

import app.di.DataResult
import app.di.Status
import com.jalrara.india.data.models.Category
import data.remote.coroutine.FetchCategoriesContinuation
import kotlinx.coroutines.flow.FlowCollector

internal class CategoryFetcher(
    private val repository: MainRepository
) {

    suspend fun fetch(
        emit: FlowCollector<DataResult<Category>>
    ) {

        // Success is emitted even when no cached rows exist, with data left null.
        val cacheCategory = repository.appDb
            .categoryDao()
            .getAllCategories()
            ?.let {
                Category(it, "Ok.......")
            }
        emit.emit(
            DataResult(
                status = Status.SUCCESS,
                data = cacheCategory
            )
        )
        emit.emit(DataResult.empty())

        val result = repository.fetchHelper.getResponse(
            FetchCategoriesContinuation(repository.fetchHelper, null),
            "Error fetching categories"
        )
        // Failed or data-less responses leave the database untouched, yet are still emitted below.
        if (result.status == Status.SUCCESS) {
            result.data?.let { data ->
                repository.appDb.categoryDao().deleteCategories(data.data)
                repository.appDb.categoryDao().insertCategories(data.data)
            }
        }
        emit.emit(result)


    }

}
