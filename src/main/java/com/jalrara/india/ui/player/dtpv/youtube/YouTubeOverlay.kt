/*
 * Keeps a single label as its only child and moves it to the side that was tapped. It does nothing
 * while player is unset.
 */
package com.jalrara.india.ui.player.dtpv.youtube

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.exoplayer2.Player

/**
 * Overlay over the player view: a double tap seeks [player] by ten seconds and shows the step.
 */
class YouTubeOverlay(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var player: Player? = null

    private val label = TextView(context).also { addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)) }
    private val hideLabel = Runnable { label.text = null }

    fun seek(forward: Boolean) {
        val player = player ?: return
        // The position is clamped only at zero. At 4000 ms, a back seek gives max(0, -6000) = 0,
        // and a forward seek has no upper bound here.
        player.seekTo(maxOf(0L, player.currentPosition + if (forward) SEEK_MS else -SEEK_MS))
        label.text = if (forward) "+10s" else "-10s"
        (label.layoutParams as LayoutParams).gravity = Gravity.CENTER_VERTICAL or if (forward) Gravity.END else Gravity.START
        label.requestLayout()
        // The pending hide is cancelled first, so rapid taps keep the label visible until 650 ms
        // after the last one.
        removeCallbacks(hideLabel)
        postDelayed(hideLabel, 650)
    }

    companion object {
        const val SEEK_MS = 10_000L
    }
}
