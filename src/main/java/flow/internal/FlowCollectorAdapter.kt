/*
 * Forwards each emitted value to a channel, suspending the emitter while the channel cannot accept
 * it.
 */
package flow.internal

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

internal class FlowCollectorAdapter<T>(
    @JvmField val delegate: SendChannel<T>
): FlowCollector<T> {
    override suspend fun emit(value: T) = delegate.send(value)
}
