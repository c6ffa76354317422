package app.listeners

import com.jalrara.india.ui.activities.VideoPlayerActivity
import j5.d3_2

class SeekBarListener(private val activity: VideoPlayerActivity) : com.google.android.exoplayer2.ui.f_2.a_2 {
    /**
     * Records whether playback was running so A can restore it. Sets isInitialized so
     * PlayerEventListener leaves controller timeouts alone.
     */
    override fun L(timeBar: com.google.android.exoplayer2.ui.f_2, position: Long) {
        val player = VideoPlayerActivity.player ?: return

        // Store current playback state
        activity.wasPlaying = player.isPlaying
        if (activity.wasPlaying) {
            VideoPlayerActivity.player!!.B(false)
        }

        // Prepare for new playback position
        activity.showErrorMessage = false
        activity.isInitialized = true
        activity.seekPending = true
        // -1 keeps the controls visible throughout the drag.
        activity.playerView?.setControllerShowTimeoutMs(-1)
        activity.lastPosition = VideoPlayerActivity.player?.currentPosition ?: 0L

        VideoPlayerActivity.player?.x0(d3_2.d)
        activity.onPlaybackPosition(position)
    }

    override fun w(timeBar: com.google.android.exoplayer2.ui.f_2, position: Long) {
        // Update playback position in real-time during seeking
        activity.onPlaybackPosition(position)
    }

    /**
     * B(true) follows whenever playback was running at drag start, even when canceled is true.
     */
    override fun A(timeBar: com.google.android.exoplayer2.ui.f_2, position: Long, canceled: Boolean) {
        // Clear error message and reset state
        activity.playerView?.setCustomErrorMessage(null)
        activity.isInitialized = false

        // Resume playback if it was playing before seeking
        if (activity.wasPlaying) {
            activity.wasPlaying = false
            activity.playerView?.setControllerShowTimeoutMs(3500)
            VideoPlayerActivity.player?.B(true)
        }
    }
}
