/*
 * A suspending function object that a coroutine builder invokes; it finishes when
 * viewModel.loadLive() does.
 */
package app.tasks

import com.jalrara.india.ui.viewmodels.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Loads the live list that the player's side list shows into the view model.
 */
class LoadHighlightsTask(private val viewModel: MainViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadLive()
}
