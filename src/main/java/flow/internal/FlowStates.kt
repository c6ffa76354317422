/*
 * Copies the collecting context into a map from key to element. A context holds one element per
 * key, so no entry is overwritten.
 */
package flow.internal

import kotlin.coroutines.CoroutineContext

/**
 * The collecting coroutine's context, by key, that FlowInvariantCheck holds each emission's
 * context against.
 */
internal class FlowStates<T>(collectContext: CoroutineContext) {
    @JvmField val elements: Map<CoroutineContext.Key<*>, CoroutineContext.Element> =
        collectContext.fold(HashMap()) { map, element -> map.apply { put(element.key, element) } }
}
