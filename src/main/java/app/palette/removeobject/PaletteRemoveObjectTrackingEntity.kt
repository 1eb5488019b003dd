/*
 * Adapts an in-flight remove-object job to TrackedItem. The token serves as the key, the insert
 * time as lastTracked, and the last failure as lastSeen.
 */
package app.palette.removeobject

import app.tracker.TrackedItem
import app.utils.data.SystemAndBootTime

data class PaletteRemoveObjectTrackingEntity(
    val id: String,
    val token: String,
    val inputImagePath: String,
    val inputMaskPath: String,

    val processEstimation: Int?,
    val targetHeight: Int,
    val targetWidth: Int,

    val mode: String,

    val insertAt: SystemAndBootTime,
    val lastFailure: SystemAndBootTime?,
) : TrackedItem {
    /**
     * The processing estimate becomes the threshold, so when no estimate exists no threshold is
     * given.
     */
    override val thresholdSeconds: Int?
        get() = processEstimation

    override val lastSeen: SystemAndBootTime?
        get() = lastFailure
    override val key: String
        get() = token

    override val lastTracked: SystemAndBootTime
        get() = insertAt
}
