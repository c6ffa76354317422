/*
 * Checks the equality and hashing of the app's small value types, the size bound of the response
 * cache, and that a Callback implementation receives both of its calls. Each test builds its own
 * objects, so no state is shared between tests.
 */
package app.util

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.model.content.ShapeGroup
import com.airbnb.lottie.value.LottieValueCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class AppUtilTest {
    /**
     * Builds a Pair2 by setting its two public members after construction, so either member may be
     * left null.
     */
    private fun pair(first: String?, second: String?) = Pair2<String>().also { it.first = first; it.second = second }

    @Test
    fun pair2EqualsByMembersAndHashesThemTogether() {
        assertEquals(pair("a", null), pair("a", null))
        assertEquals(pair("a", null).hashCode(), pair("a", null).hashCode())
        assertNotEquals(pair("a", "b"), pair("b", "a"))
        // The hash is the two member hashes combined with xor, so a pair of "a" and "b" must give
        // "a".hashCode() xor "b".hashCode(). Because xor is symmetric, the swapped pair has the
        // same hash even though the pairs are unequal.
        assertEquals("a".hashCode() xor "b".hashCode(), pair("a", "b").hashCode())
    }

    @Test
    fun recordKeyHashMixesSeparatorKeyAndName() {
        val key = RecordKey(ArrayList<ShapeGroup>(), ',', 12.0, "Bold", "Arial")
        // The expected hash starts from the separator's char code, then folds in the fifth
        // argument "Arial" and then the fourth, "Bold", each time multiplying by 31. The list and
        // the 12.0 take no part in it.
        assertEquals((',' .code * 31 + "Arial".hashCode()) * 31 + "Bold".hashCode(), key.hashCode())
    }

    @Test
    fun responseCacheKeepsTheTwentyLatest() {
        val cache = ResponseCache().cache
        val item = LottieComposition()
        // Twenty-one puts into a cache bounded at twenty evict the oldest entry, key0, and keep
        // the latest, key20.
        repeat(21) { cache.put("key$it", item) }
        assertEquals(20, cache.size())
        assertNull(cache.get("key0"))
        assertSame(item, cache.get("key20"))
    }

    @Test
    fun callbackIsHandedTheEventAndTheResult() {
        val seen = mutableListOf<Any?>()
        val callback = object : Callback {
            override fun onEvent(key: KeyPath, index: Int, results: ArrayList<*>, partialKey: KeyPath) { seen += index }
            override fun onResult(response: LottieValueCallback<*>, item: Any) { seen += item }
        }
        val key = KeyPath("layer")
        callback.onEvent(key, 2, ArrayList<Any>(), key)
        callback.onResult(LottieValueCallback<Any>(), "item")
        assertEquals(listOf(2, "item"), seen)
    }
}
