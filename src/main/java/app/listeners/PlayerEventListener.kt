/*
 * Handles the shared player's events for the video screen. Each time playback becomes ready, it
 * builds a TrackSettingsDialog that holds the stream's track groups by type. On the first ready
 * after a load, it also finishes restoring the saved state: it resumes playback, hides loading and
 * reapplies the saved audio and video track indices. Play and pause changes set the screen-on
 * flag, post a delayed PlayPauseUpdater and set the controller's auto-hide timeout, which
 * SeekBarListener holds off through isScrubbing. A player error triggers another play call.
 */
package app.listeners

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.display.DisplayManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.jalrara.india.ui.activities.VideoPlayerActivity
import com.jalrara.india.utils.TrackSettingsDialog
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.TrackSelectionView
import app.di.TrackSelectionListener
import java.util.HashMap

class PlayerEventListener(private val activity: VideoPlayerActivity) : Player.Listener {
            @SuppressLint("SourceLockedOrientationActivity")
            override fun onPlaybackStateChanged(state: Int) {
                // -9223372036854775807 marks an unset duration
                val currentPosition = if ((VideoPlayerActivity.player?.duration ?: 0L) != C.TIME_UNSET) VideoPlayerActivity.player?.currentPosition else 0L

                // States other than buffering and ready, such as idle and ended, take no action
                // here.
                when (state) {
                    Player.STATE_BUFFERING -> { // buffering
                        activity.setLoadingVisible(isVisible = true)
                    }
                    Player.STATE_READY -> { // ready
                        // If READY arrives while the shared player is null, the non-null assertion
                        // throws here.
                        val player = VideoPlayerActivity.player!!
                        val tracks = player.currentTracks

                        // Build track selection parameters
                        val trackSelectionParameters = DefaultTrackSelector.Parameters.Builder(activity).build()
                        // Starts from default parameters built for this context, forces the
                        // highest supported bitrate and leaves audio channel counts unconstrained
                        // by the device; these params go to the dialog and are not applied to the
                        // player in this method.
                        val parametersBuilder = trackSelectionParameters.buildUpon().apply {
                            setForceHighestSupportedBitrate(true)
                            setConstrainAudioChannelCountToDeviceCapabilities(false)
                        }
                        val params = parametersBuilder.build()

                        val activityHolder = CursorMapper(activity)

                        // Initialize track selection manager
                        val trackSelectionManager = TrackSettingsDialog().apply {
                            // The dialog's click listener gets the same params that the per-type
                            // state below is built from.
                            clickListener = TrackSelectionListener(params, this, activityHolder)

                            // Process each track type (audio, video, etc.)
                            for (i in 0 until TrackSettingsDialog.TRACK_TYPES.size) {
                                val trackType = TrackSettingsDialog.TRACK_TYPES[i]
                                // Types with no matching groups are skipped, so trackSettings and
                                // selectedTypes hold only types present in this stream.
                                val tracksForType = tracks.groups.filter { it.type == trackType }

                                if (tracksForType.isNotEmpty()) {
                                    val trackGroupState = TrackSettingsDialog.TrackSetting()
                                    trackGroupState.tracks = tracksForType
                                    trackGroupState.disabled = params.disabledTrackTypes.contains(trackType)
                                    // The HashMap copy is independent of the map returned by
                                    // TrackSelectionView.filterOverrides.
                                    trackGroupState.overrides = HashMap(
                                            TrackSelectionView.filterOverrides(params.overrides, tracksForType, true)
                                    )
                                    // Example: a stream with one video group and two audio groups
                                    // yields two entries, and the audio entry holds both audio
                                    // groups.
                                    trackSettings.put(trackType, trackGroupState)
                                    selectedTypes.add(Integer.valueOf(trackType))
                                }
                            }
                        }

                        // Store the track selection state
                        activity.trackSettingsDialog = trackSelectionManager
                        // seekPending is set on every READY, not only the first one after a load.
                        activity.seekPending = true

                        // Handle playback state restoration
                        if (activity.videoLoading) {
                            activity.videoLoading = false
                            // Assumes playerState is always set whenever videoLoading is
                            // true.
                            val currentState = activity.playerState!!

                            if (currentState.shouldRestore && activity.isRestored) {
                                // The display manager and listener are created on first need and
                                // then reused across loads.
                                if (activity.displayManager == null) {
                                    activity.displayManager = activity.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager?
                                }
                                if (activity.displayListener == null) {
                                    activity.displayListener = ActivityDisplayListener(activity)
                                }
                                // A null handler means the callbacks run on the calling thread's
                                // looper.
                                activity.displayManager?.registerDisplayListener(activity.displayListener, null)
                            }

                            // Clean up display listener
                            activity.displayManager?.unregisterDisplayListener(activity.displayListener)

                            // Resume playback if needed
                            if (activity.isRestored) {
                                // Cleared before play(), so ActivityDisplayListener, which tests
                                // the same flag, will not repeat it.
                                activity.isRestored = false
                                VideoPlayerActivity.player?.play()
                                activity.playerView?.hideController()
                            }

                            // Loading is hidden here once per load, whether or not a restore took
                            // place.
                            activity.setLoadingVisible(isVisible = false)

                            // Restore track selection if needed
                            val restoreState = activity.playerState!!
                            // -1 marks an unset index, and both indices must be set, so a saved
                            // audio index without a video index is not reapplied.
                            if (restoreState.audioTrackIndex != -1 && restoreState.videoTrackIndex != -1) {
                                val audioState = activity.playerState!!
                                // Audio is applied before video; the boolean argument is false for
                                // the audio index and true for the video index.
                                activity.updateTrackSelection(audioState.audioTrackIndex, false)
                                val videoState = activity.playerState!!
                                activity.updateTrackSelection(videoState.videoTrackIndex, true)
                            }
                        }
                    }
                }
            }

            override fun onIsPlayingChanged(play: Boolean) {
                // Update UI based on play/pause state
                activity.playerView?.keepScreenOn = play

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                        activity.packageManager.hasSystemFeature(
                                PackageManager.FEATURE_PICTURE_IN_PICTURE
                        )
                ) {
                    // Runs only on API 26 and above with the picture-in-picture feature; each
                    // change posts its own updater with that moment's play value, to run one
                    // second later on the main thread.
                    Handler(Looper.getMainLooper()).postDelayed(
                            PlayPauseUpdater(activity, play),
                            1000
                    )
                }

                // Timeouts are left alone while SeekBarListener has isScrubbing set during a
                // drag.
                if (!activity.isScrubbing) {
                    if (play) {
                        // The first play while shortControllerTimeout is set gets 1166 ms once.
                        // Later plays get 3500 ms.
                        if (activity.shortControllerTimeout) {
                            activity.playerView?.setControllerShowTimeoutMs(
                                    if (VideoPlayerActivity.controlsLocked) 1166 else 1166
                            )
                            activity.shortControllerTimeout = false
                            // This flag is raised for code elsewhere that reads it; it is not read
                            // in this method.
                            VideoPlayerActivity.restoreControllerTimeout = true
                        } else {
                            activity.playerView?.setControllerShowTimeoutMs(
                                    if (VideoPlayerActivity.controlsLocked) 3500 else 3500
                            )
                        }
                    } else {
                        // A negative timeout keeps the controller showing while paused instead of
                        // auto-hiding it.
                        activity.playerView?.setControllerShowTimeoutMs(-1)
                    }
                }

                if (!play) {
                    // Pausing clears controlsLocked even while the user is scrubbing.
                    VideoPlayerActivity.controlsLocked = false
                }

                if (play) {
                    // Loading is hidden only on play; a pause leaves the indicator as it is.
                    activity.setLoadingVisible(isVisible = !play)
                }
            }

            /**
             * Any player error leads to play() on the shared player, if one exists.
             */
            override fun onPlayerError(error: PlaybackException) {
                error.message
                VideoPlayerActivity.player?.play()
            }
        }
