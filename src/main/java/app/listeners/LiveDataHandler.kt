/*
 * Shows a live-list load result on the video player screen. Loading shows the progress bar, and
 * success replaces the adapter's items and sets the empty view. An error raises an indefinite
 * snackbar, and both finished states hide the progress bar.
 */
package app.listeners

import android.view.View
import com.jalrara.india.data.models.live.Live
import com.jalrara.india.ui.activities.VideoPlayerActivity
import com.google.android.material.snackbar.Snackbar
import app.di.DataResult
import com.jalrara.india.app.adapter.AdapterUtils

class LiveDataHandler(private val activity: VideoPlayerActivity) : (DataResult<Live>) -> Unit {
    override fun invoke(result: DataResult<Live>) {
        val binding = activity.binding
        val progressBar = binding.progressBar
        // The branch is chosen by the status ordinal, so it depends on the declaration order of
        // the status constants; an ordinal outside 0 to 2 changes nothing.
        when (result.status.ordinal) {
            0 -> { // SUCCESS
                // Null result data or a null item list skips the list update but still hides the
                // progress bar.
                result.data?.let { live ->
                    live.data?.let { items ->
                        val emptyView = binding.emptyView
                        emptyView?.visibility =
                                if (items.isEmpty()) View.VISIBLE else View.GONE
                        activity.liveAdapter?.let { adapter ->
                            AdapterUtils.replaceItems(adapter.items, items.toMutableList())
                            adapter.notifyDataSetChanged()
                        }

                        emptyView?.visibility =
                                if (items.isNotEmpty()) View.GONE else View.VISIBLE
                    }
                }
                progressBar?.visibility = View.GONE
            }

            1 -> { // ERROR
                result.message?.let { message ->
                    val snackbar = Snackbar.make(
                            activity.binding.root,
                            message,
                            Snackbar.LENGTH_INDEFINITE
                    )
                    // With an indefinite duration, the snackbar stays until the user taps OK.
                    snackbar.setAction("OK", NoOpClickListener())
                    snackbar.show()
                }
                progressBar?.visibility = View.GONE
            }

            2 -> { // LOADING
                progressBar?.visibility = View.VISIBLE
            }
        }
    }
}
