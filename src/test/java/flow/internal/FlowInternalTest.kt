/*
 * Checks three coroutine helpers in flow.internal directly: an adapter that forwards emits into a
 * Channel, the context check applied to emissions, and a collector that runs each emit in a given
 * context without dispatching. Every test runs inside runBlocking, whose context is the reference
 * for the check.
 */
package flow.internal

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Job
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class FlowInternalTest {
    @Test
    fun adapterSendsToTheChannel() = runBlocking {
        val channel = Channel<Int>(1)
        FlowCollectorAdapter(channel).emit(7)
        assertEquals(7, channel.receive())
    }

    @Test
    fun invariantCheckCountsMatchingElementsAndRejectsAnotherCoroutine() = runBlocking {
        val check = FlowInvariantCheck(FlowStates<Int>(coroutineContext))
        // size counts the elements of the reference context. Folding with check must give the same
        // count when every element matches, including inside coroutineScope, whose Job is a child.
        // A different CoroutineName makes the result negative, and an unrelated Job throws.
        val size = coroutineContext.fold(0) { count, _ -> count + 1 }
        assertEquals(size, coroutineContext.fold(0, check))
        assertEquals(size, coroutineScope { coroutineContext.fold(0, check) })
        assertTrue((coroutineContext + CoroutineName("other")).fold(0, check) < 0)
        val error = assertThrows(IllegalStateException::class.java) { (coroutineContext + Job()).fold(0, check) }
        assertTrue(error.message!!.startsWith("Flow invariant is violated:\n\t\tEmission from another coroutine is detected."))
    }

    @Test
    fun undispatchedCollectorEmitsInItsContext() = runBlocking {
        val local = ThreadLocal<String>()
        val seen = mutableListOf<Any?>()
        val collector = UndispatchedContextCollector(
            FlowCollector<Int> { seen.addAll(listOf(it, currentCoroutineContext()[CoroutineName], local.get())) },
            CoroutineName("upstream") + local.asContextElement("set"),
        )
        collector.emit(1)
        assertEquals(listOf(1, CoroutineName("upstream"), "set"), seen)
        // After emit the thread-local is back to its value from before the call, null here.
        assertNull(local.get())
    }
}
