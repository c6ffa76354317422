/*
 * One instance per bound row carries that row's highlight; dataSource is read at tap time, and
 * when it is null nothing happens.
 */
package app.adapter

import android.view.View
import com.jalrara.india.data.models.highLight.HighLightModel

/** A tap on one row of [adapter]: hands that row's [item] to the adapter's callback. */
class HighLightClickListener(private val adapter: HighLightAdapter, private val item: HighLightModel) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.dataSource?.onItemClick(item)
    }
}
