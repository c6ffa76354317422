/*
 * Applies each channel-list result to the video player screen. Loading shows the progress bar.
 * Success keeps only the channels whose category matches categoryId, puts them in the activity's
 * adapter and toggles the empty view. Error shows the message in a snackbar. The handler is the
 * callback for DataResult values, so it works on the same binding and adapter as the screen.
 */
package app.listeners

import android.view.View
import app.di.DataResult
import app.di.Status
import com.jalrara.india.data.models.Channel
import com.jalrara.india.ui.activities.VideoPlayerActivity
import com.google.android.material.snackbar.Snackbar
import com.jalrara.india.app.adapter.AdapterUtils

class ChannelDataHandler (private val activity:VideoPlayerActivity, private val categoryId:String?): (DataResult<Channel>) -> Unit {
    override fun invoke(result:DataResult<Channel>) {
        val binding = activity.binding
        when (result.status) {
            Status.SUCCESS -> {
                var data = result.data
                data?.let {
                    val channels = it.data
                    if (channels != null) {
                        binding.emptyView?.visibility = if (channels.isEmpty()) View.VISIBLE else View.GONE
                        activity.channelAdapter?.let { adapter ->
                            val newList = channels.filter { channel -> channel.category_id.toString() == categoryId }
                            AdapterUtils.replaceItems(adapter.items, newList.toList())
                            // Redraws every row after the items change.
                            adapter.notifyDataSetChanged()
                        }
                        // Then it follows the category's channels, so a category with none shows it.
                        binding.emptyView?.visibility = if (activity.channelAdapter?.items.isNullOrEmpty()) View.VISIBLE else View.GONE
                    }
                }
                // The bar is hidden even when the success carries no data.
                binding.progressBar?.visibility = View.GONE
            }

            Status.ERROR -> {
                result.message?.let {
                    // The snackbar is shown only when a message is present, and it stays until
                    // dismissed, for example by tapping OK.
                    val snackbar = Snackbar.make(
                        binding.root,
                        it,
                        Snackbar.LENGTH_INDEFINITE
                    )
                    snackbar.setAction("OK", NoOpClickListener())
                    snackbar.show()
                }
                binding.progressBar?.visibility = View.GONE
            }

            Status.LOADING -> {
                binding.progressBar?.visibility = View.VISIBLE
            }
        }
    }
}
