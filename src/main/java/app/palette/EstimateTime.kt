/*
 * Holds a remaining time and a start time, each nullable.
 */
package app.palette

import app.utils.data.SystemAndBootTime

data class EstimateTime(
    val remainingTime: Long?,
    val startTime: SystemAndBootTime?
)
