/*
 * Checks that allViews lists a view, then each child's subtree, in pre-order, and that a leaf
 * yields only itself.
 */
package ui.views

import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AllViewsTest {
    @Test
    fun allViewsWalksTheTreeInPreOrder() {
        val context = RuntimeEnvironment.getApplication()
        val root = LinearLayout(context)
        val group = FrameLayout(context)
        val inner = TextView(context)
        val last = TextView(context)
        group.addView(inner)
        root.addView(group)
        root.addView(last)
        // Traced: root, then group, then group's child inner, then last; a child's subtree comes
        // before the next sibling.
        assertEquals(listOf(root, group, inner, last), root.allViews().toList())
        assertEquals(listOf(last), last.allViews().toList())
    }
}
