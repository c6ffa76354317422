/*
 * Runs for each DataResult the view model emits and reads the binding and the adapter from the
 * fragment on every call. A null adapter skips the list update but still sets the empty warning.
 */
package fragments

import android.view.View
import app.di.DataResult
import app.di.Status
import com.google.android.material.snackbar.Snackbar
import com.jalrara.india.app.adapter.AdapterUtils
import com.jalrara.india.data.models.Channel
import com.jalrara.india.ui.fragments.ChannelFragment
import n4.ChannelClickListener

/**
 * Maps each result onto the channel screen: the list shows the channels of the fragment's
 * category, an error shows its message, loading shows the progress bar.
 */
class ChannelObserver(private val fragment: ChannelFragment) : (DataResult<Channel>) -> Unit {
    override fun invoke(result: DataResult<Channel>) {
        val binding = fragment.viewBinding
        when (result.status) {
            Status.SUCCESS -> {
                // The fetcher emits the fragment's category's channels only.
                result.data?.data?.let { channels ->
                    fragment.adapter?.let {
                        AdapterUtils.replaceItems(it.items, channels)
                        // Rebinds every row, because the change is not described item by item.
                        it.notifyDataSetChanged()
                    }
                    // Zero channels shows the warning, and three channels hides it.
                    binding.emptyWarning.visibility = if (channels.isEmpty()) View.VISIBLE else View.GONE
                }
                // Hidden on every success, including one with null data, which leaves the list and
                // the warning as they were.
                binding.progressBar.visibility = View.GONE
            }
            Status.ERROR -> {
                // With no message there is no snackbar. An indefinite snackbar stays until its OK
                // action is pressed or it is dismissed.
                result.message?.let {
                    Snackbar.make(binding.swipeRefreshLayout, it, Snackbar.LENGTH_INDEFINITE)
                        .setAction("OK", ChannelClickListener())
                        .show()
                }
                binding.progressBar.visibility = View.GONE
            }
            Status.LOADING -> binding.progressBar.visibility = View.VISIBLE
        }
    }
}
