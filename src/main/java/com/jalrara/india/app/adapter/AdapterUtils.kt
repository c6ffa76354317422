/*
 * Replaces a list's contents in place, keeping order and duplicates, so target stays the same list
 * object.
 */
package com.jalrara.india.app.adapter

object AdapterUtils {
    /** Replaces the adapter's rows with [items]; the caller notifies the adapter. */
    @JvmStatic
    fun <T> replaceItems(target: MutableList<T>, items: List<T>) {
        target.clear()
        target.addAll(items)
    }
}
