/*
 * Touches go through the gesture detector only after setDoubleTapEnabled(true). A double tap it
 * recognises is consumed there, and all other touches go on to StyledPlayerView's own handling.
 * The overlay is looked up in the parent on each tap and never cached.
 */
package com.jalrara.india.ui.player.dtpv

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.ghdlive.app.R
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.jalrara.india.ui.player.dtpv.youtube.YouTubeOverlay

/**
 * The player view: zooms the video surface, shows short messages in its message line, and, while
 * double tap is enabled, hands double taps on the left or right half to the YouTubeOverlay beside it.
 */
class DoubleTapPlayerView(context: Context, attrs: AttributeSet?) : StyledPlayerView(context, attrs) {
    /** Clears the message line. */
    val textClearRunnable = Runnable { setCustomErrorMessage(null) }

    private var doubleTapEnabled = false
    private val gestures =
        GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDoubleTap(e: MotionEvent): Boolean {
                // Returns false so the tap falls through when the parent is not a View or has no
                // overlay with this id.
                val overlay = (parent as? View)?.findViewById<YouTubeOverlay>(R.id.youtube_overlay) ?: return false
                // The right half seeks forward. With a width of 1080 the split is at 540, so a tap
                // at x = 700 goes forward and a tap at x = 540 goes back.
                overlay.seek(e.x > width / 2)
                return true
            }
        })

    fun setScale(scale: Float) {
        videoSurfaceView?.let {
            it.scaleX = scale
            it.scaleY = scale
        }
    }

    fun setDoubleTapEnabled(enabled: Boolean) {
        doubleTapEnabled = enabled
    }

    /** Brings the message line in front of the other layers of the video frame. */
    fun showMessageOverlay() {
        findViewById<View>(R.id.exo_error_message)?.bringToFront()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (doubleTapEnabled && gestures.onTouchEvent(event)) return true
        return super.onTouchEvent(event)
    }
}
