/*
 * Wraps a downstream collector so every emit goes through r_2.f with a fixed context, a state
 * computed once from that context, and one reused lambda that calls the collector.
 */
package flow.internal

import androidx.activity.r_2
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.internal.threadContextElements

internal class UndispatchedContextCollector<T>(
    collector: FlowCollector<T>,
    @JvmField val context: CoroutineContext,
): FlowCollector<T> {
    @JvmField val state = threadContextElements(context)
    @JvmField val emitRef: suspend (T) -> Unit = { collector.emit(it) }
    override suspend fun emit(value: T) {
        r_2.f(context, value, state, emitRef)
    }
}
