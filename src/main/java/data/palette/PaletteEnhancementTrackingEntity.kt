/*
 * Keeps one tracked enhancement job and exposes it through TrackedItem. The token serves as the
 * key, the insertion time as lastTracked and the last failure as lastSeen.
 */
package data.palette

import app.tracker.TrackedItem
import app.utils.data.SystemAndBootTime

data class PaletteEnhancementTrackingEntity(
    @JvmField val id: String,
    @JvmField val token: String,
    @JvmField val inputImagePath: String,
    @JvmField val scale: Int,
    @JvmField val processEstimation: Int?,
    @JvmField val insertAt: SystemAndBootTime,
    @JvmField val lastFailure: SystemAndBootTime?,
) : TrackedItem {

    /**
     * When processEstimation is null, the threshold passed to TrackedItem is null too.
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
