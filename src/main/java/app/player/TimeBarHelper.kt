package app.player

import android.content.res.Resources
import com.google.android.exoplayer2.ui.DefaultTrackNameProvider

/**
 * Names the tracks in the controller's menus.
 */
class TimeBarHelper(resources: Resources) : DefaultTrackNameProvider(resources)
