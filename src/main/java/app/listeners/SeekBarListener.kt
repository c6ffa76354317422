package app.listeners

import com.jalrara.india.ui.activities.VideoPlayerActivity
import com.google.android.exoplayer2.SeekParameters
import com.google.android.exoplayer2.ui.TimeBar

class SeekBarListener(private val activity: VideoPlayerActivity) : TimeBar.OnScrubListener {
    /**
     * Records whether playback was running so onScrubStop can restore it. Sets isScrubbing so
     * PlayerEventListener leaves controller timeouts alone.
     */
    override fun onScrubStart(timeBar: TimeBar, position: Long) {
        val player = VideoPlayerActivity.player ?: return

        // Store current playback state
        activity.wasPlaying = player.isPlaying
        if (activity.wasPlaying) {
            VideoPlayerActivity.player!!.pause()
        }

        // Prepare for new playback position
        activity.showErrorMessage = false
        activity.isScrubbing = true
        activity.seekPending = true
        // -1 keeps the controls visible throughout the drag.
        activity.playerView?.setControllerShowTimeoutMs(-1)
        activity.scrubStartPosition = VideoPlayerActivity.player?.currentPosition ?: 0L

        VideoPlayerActivity.player?.setSeekParameters(SeekParameters.CLOSEST_SYNC)
        activity.onPlaybackPosition(position)
    }

    override fun onScrubMove(timeBar: TimeBar, position: Long) {
        // Update playback position in real-time during seeking
        activity.onPlaybackPosition(position)
    }

    /**
     * play() follows whenever playback was running at drag start, even when canceled is true.
     */
    override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
        // Clear error message and reset state
        activity.playerView?.setCustomErrorMessage(null)
        activity.isScrubbing = false

        // Resume playback if it was playing before seeking
        if (activity.wasPlaying) {
            activity.wasPlaying = false
            activity.playerView?.setControllerShowTimeoutMs(3500)
            VideoPlayerActivity.player?.play()
        }
    }
}
