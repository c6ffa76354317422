/*
 * Checks an emission's coroutine context against the elements stored in states, one element per
 * call as a fold step, counting matches; the suppression allows use of the internal
 * ScopeCoroutine.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package flow.internal

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.internal.ScopeCoroutine

internal class FlowInvariantCheck(
    @JvmField val states: FlowStates<*>
) : Function2<Int, CoroutineContext.Element, Int> {
    override fun invoke(count: Int, element: CoroutineContext.Element): Int {
        val key = element.key
        val stored = states.elements[key]
        return when (key) {
            Job -> {
                val collectJob = stored as Job?
                // Walk up through scope coroutines until the collecting job or a non-scope job is reached
                var emissionJob: Job? = element as Job
                // Example: emitting from a coroutineScope block inside the collecting job J walks
                // up to J and passes; emitting from a launch child stops at that child and throws.
                while (emissionJob != null && emissionJob !== collectJob && emissionJob is ScopeCoroutine<*>) {
                    emissionJob = emissionJob.parent
                }
                if (emissionJob !== collectJob) {
                    throw IllegalStateException(
                        "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                            emissionJob + ", expected child of " + collectJob +
                            ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                    )
                }
                collectJob?.let { count + 1 } ?: count
            }

            else -> when {
                // Any other element must be the very instance stored under its key; a mismatch
                // returns Int.MIN_VALUE, which later increments cannot raise to a small element
                // count.
                element === stored -> count + 1
                else -> Int.MIN_VALUE
            }
        }
    }

}
