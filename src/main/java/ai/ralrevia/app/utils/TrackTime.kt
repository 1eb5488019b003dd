package ai.ralrevia.app.utils

import com.squareup.moshi.JsonClass

/**
 * A moment taken on two clocks: systemTime is the wall clock and bootTime the time since boot, both
 * in milliseconds, so a later reading can tell elapsed time even when the wall clock was changed.
 */
@JsonClass(generateAdapter = true)
data class TrackTime(
    val systemTime: Long,
    val bootTime: Long,
)
