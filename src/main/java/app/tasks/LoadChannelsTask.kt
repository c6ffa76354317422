/*
 * A suspending function object: a coroutine builder invokes it with its scope, and it returns when
 * viewModel.loadChannels(id) returns.
 */
package app.tasks

import com.jalrara.india.ui.viewmodels.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Loads the channels of category [id] into the view model.
 */
class LoadChannelsTask(private val viewModel: MainViewModel, private val id: String, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadChannels(id)
}
