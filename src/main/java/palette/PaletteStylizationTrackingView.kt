/*
 * Immutable record tracking a stylization job by its track id, with an optional estimate and last
 * failure time.
 */
package palette

import app.utils.data.SystemAndBootTime as Timestamp

data class PaletteStylizationTrackingView(
    val id: String,
    val trackId: String,
    val filePath: String,
    val style: String,
    val processEstimation: Int?,
    val insertAt: Timestamp,
    val lastFailure: Timestamp?,
)
