/*
 * Checks that the put helpers write a Binder, Size and SizeF into a Bundle under the given key. It
 * also checks that a null value still writes the key rather than skipping it. It runs under
 * Robolectric because Bundle is an Android class.
 */
package bundle.util

import android.os.Binder
import android.os.Bundle
import android.util.Size
import android.util.SizeF
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BundleHelpersTest {
    @Test
    fun putHelpersStoreTheValueOrNullUnderTheKey() {
        val bundle = Bundle()
        val binder = Binder()
        putBinder(bundle, "binder", binder)
        putSize(bundle, "size", Size(3, 4))
        putSizeF(bundle, "sizeF", SizeF(1.5f, 2f))
        assertSame(binder, bundle.getBinder("binder"))
        assertEquals(Size(3, 4), bundle.getSize("size"))
        assertEquals(SizeF(1.5f, 2f), bundle.getSizeF("sizeF"))

        putBinder(bundle, "binder", null)
        putSize(bundle, "size", null)
        putSizeF(bundle, "sizeF", null)
        // All three keys remain after the null puts, so null is stored as an entry rather than
        // removing the key or being ignored.
        assertEquals(setOf("binder", "size", "sizeF"), bundle.keySet())
        assertNull(bundle.getBinder("binder"))
        assertNull(bundle.getSize("size"))
        assertNull(bundle.getSizeF("sizeF"))
    }
}
