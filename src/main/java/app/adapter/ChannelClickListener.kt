/*
 * Each instance carries one row's item; the callback is read at tap time, so a null callback makes
 * the tap do nothing.
 */
package app.adapter

import android.view.View
import com.jalrara.india.data.models.DataX

/** A tap on one row of [adapter]: hands that row's [item] to the adapter's callback. */
class ChannelClickListener(private val adapter: ChannelAdapter, private val item: DataX) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.dataSource?.onItemClick(item)
    }
}
