/*
 * Immutable value holder with two ids, two image paths, an optional estimation, an insert time and
 * a nullable last-failure time.
 */
package palette.removebackground.view

import app.utils.data.SystemAndBootTime

data class PaletteRemoveBackgroundTrackingView(
    val id: String,
    val trackId: String,
    val srcImagePath: String,
    val maskImagePath: String,
    val processEstimation: Int?,
    val insertAt: SystemAndBootTime,
    val lastFailure: SystemAndBootTime?
)
