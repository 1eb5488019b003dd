/*
 * Loading-screen data with an optional time estimate, which is null by default.
 */
package app.palette.changebackground

import app.palette.EstimateTime

data class PaletteChangeBackgroundActionLoadingData(
    val estimationTime: EstimateTime? = null
)
