/*
 * Each instance carries one row's live item; the callback is read at tap time, so a null one makes
 * the tap do nothing.
 */
package app.adapter

import android.view.View
import com.jalrara.india.data.models.live.Data

/** A tap on one row of [adapter]: hands that row's [item] to the adapter's callback. */
class LiveClickListener(private val adapter: LiveAdapter, private val item: Data) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.dataSource?.onItemClick(item)
    }
}
