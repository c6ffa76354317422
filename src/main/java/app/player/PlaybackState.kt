/*
 * Takes a snapshot: every value is read once when the object is built, so later writes to the
 * "player" preferences do not reach it.
 */
package app.player

import android.content.Context

/**
 * The player's saved state, read from the "player" preferences: positions, brightness level,
 * zoom, and the audio and video track choices (-1 = none saved).
 */
class PlaybackState(context: Context) {
    private val preferences = context.getSharedPreferences("player", Context.MODE_PRIVATE)

    val persistPositions = preferences.getBoolean("persist_positions", false)
    val position = preferences.getLong("position", 0L)
    /**
     * Keys starting with "position:" become a map without the prefix, so "position:abc" maps to
     * "abc"; the plain "position" key does not match. Each such value must be stored as a Long, or
     * the cast throws.
     */
    val positions: Map<String, Long>? =
        preferences.all.filterKeys { it.startsWith(POSITION_PREFIX) }
            .map { (key, value) -> key.removePrefix(POSITION_PREFIX) to value as Long }.toMap()
    val mediaKey: Any? = preferences.getString("media_key", null)
    val level = preferences.getInt("level", -1)
    val state = preferences.getInt("state", 0)
    val scale = preferences.getFloat("scale", 1.0f)
    val shouldRestore = preferences.getBoolean("should_restore", false)
    val audioTrackIndex = preferences.getInt("audio_track", -1)
    val videoTrackIndex = preferences.getInt("video_track", -1)

    companion object {
        const val POSITION_PREFIX = "position:"
    }
}
