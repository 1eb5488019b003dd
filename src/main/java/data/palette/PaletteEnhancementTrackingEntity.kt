package data.palette

import app.tracker.TrackedItem
import app.utils.data.SystemAndBootTime

/**
 * Maps its fields onto TrackedItem: token is the key, insertAt the tracking start, lastFailure the
 * last-seen time.
 */
data class PaletteEnhancementTrackingEntity(
    val id: String,
    val token: String,
    val inputImagePath: String,
    val scale: Int,
    val processEstimation: Int?,
    val insertAt: SystemAndBootTime,
    val lastFailure: SystemAndBootTime?,
) : TrackedItem {

    /**
     * A null processEstimation leaves the tracker without a threshold.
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
