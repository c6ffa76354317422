package androidx.activity

import flow.internal.ContextContinuation
import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Stand-in for kotlinx-coroutines' internal withContextUndispatched under the name the
 * code calls: runs the block at once in the caller's thread, seen from inside as running in
 * newContext, with the context's ThreadContextElements set for the call and restored after it.
 */
object r_2 {
    suspend fun <T, V> f(newContext: CoroutineContext, value: V, countOrElement: Any, block: suspend (V) -> T): T =
        suspendCoroutineUninterceptedOrReturn { uCont ->
            @Suppress("UNCHECKED_CAST")
            val elements = when (countOrElement) {
                0 -> emptyList()
                is ThreadContextElement<*> -> listOf(countOrElement)
                else -> newContext.fold(emptyList<ThreadContextElement<*>>()) { list, element ->
                    if (element is ThreadContextElement<*>) list + element else list
                }
            } as List<ThreadContextElement<Any?>>
            val oldStates = elements.map { it.updateThreadContext(newContext) }
            try {
                block.startCoroutineUninterceptedOrReturn(value, ContextContinuation(uCont, newContext))
            } finally {
                for (i in elements.indices.reversed()) elements[i].restoreThreadContext(newContext, oldStates[i])
            }
        }
}
