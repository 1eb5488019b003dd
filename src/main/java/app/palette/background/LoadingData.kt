/*
 * Carries an optional time estimate for the loading state, null when unknown.
 */
package app.palette.background

import app.palette.EstimateTime

data class PaletteChangeBackgroundStartLoadingData(
    val estimationTime: EstimateTime? = null,
)
