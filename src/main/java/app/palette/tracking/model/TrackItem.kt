package app.palette.tracking.model

import app.utils.data.SystemAndBootTime

/**
 * A request the track helper polls by [token]: [systemTime] when it was stored, [bootTime] the
 * last failed check and [delaySeconds] the server's estimate.
 */
data class TrackItem(
    val token: String,
    val systemTime: SystemAndBootTime,
    val bootTime: SystemAndBootTime?,
    val delaySeconds: Int?,
)
