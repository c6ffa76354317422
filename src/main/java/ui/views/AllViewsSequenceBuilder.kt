package ui.views

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

/**
 * Lazy pre-order walk: the receiver comes first, then each child's whole subtree in child order.
 */
fun View.allViews(): Sequence<View> {
    return sequence {
        yield(this@allViews) // Yield the current view

        if (this@allViews is ViewGroup) { // If it's a ViewGroup, iterate through children
            for (child in this@allViews.children) {
                yieldAll(child.allViews()) // Recursively yield all child views
            }
        }
    }
}
