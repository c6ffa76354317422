package com.jalrara.india.ui.player

import android.content.Context
import android.util.AttributeSet
import com.google.android.exoplayer2.ui.DefaultTimeBar

/**
 * The controller's time bar (exo_progress); the player screen adds its scrub listener to it.
 */
class CustomDefaultTimeBar(context: Context, attrs: AttributeSet?) : DefaultTimeBar(context, attrs)
