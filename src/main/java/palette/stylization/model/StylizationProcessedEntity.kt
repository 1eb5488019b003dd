package palette.stylization.model

import app.utils.data.SystemAndBootTime

/**
 * A row of `PaletteStylizationTrackingEntity`: a sent picture whose result is tracked under
 * [trackId]; [processEstimation] is the server's estimate in seconds.
 */
data class StylizationProcessedEntity(
    @JvmField val id: String,
    @JvmField val trackId: String,
    @JvmField val filePath: String,
    @JvmField val style: String,
    @JvmField val processEstimation: Int?,
    @JvmField val insertTime: SystemAndBootTime,
    @JvmField val lastFailureTime: SystemAndBootTime?,
)
