package kotlinx.coroutines.internal

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Stand-in for kotlinx-coroutines' internal function of this name: 0 when the context holds no
 * ThreadContextElement, the element itself when it holds one, else how many it holds.
 */
fun threadContextElements(context: CoroutineContext): Any =
    context.fold<Any>(0) { countOrElement, element ->
        if (element !is ThreadContextElement<*>) countOrElement
        else (countOrElement as? Int ?: 1).let { if (it == 0) element else it + 1 }
    }
