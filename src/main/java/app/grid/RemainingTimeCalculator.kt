/*
 * Estimates remaining seconds for a tracking state from its estimate and creation timestamps.
 */
package app.grid

import android.os.SystemClock
import app.tracking.TrackState
import java.util.Date

// Seconds left, scaled by 1.1; measured on the boot clock, else on the wall clock; -1 when unknown.
object RemainingTimeCalculator : (Any) -> Double {
    override fun invoke(p1: Any): Double {
        val trackingState = p1 as TrackState.Tracking
        var remaining = -1.0
        val estimated = trackingState.estimationTime
        if (estimated != null) {
            val currentBootTime = SystemClock.elapsedRealtime()
            if (currentBootTime > trackingState.createdAt.bootTime) {
                // Integer division truncates to whole seconds: an estimate of 60 with 12,500 ms
                // elapsed gives (60 - 12) * 1.1 = 52.8.
                val elapsed = (SystemClock.elapsedRealtime() - trackingState.createdAt.bootTime) / 1000
                remaining = (estimated - elapsed) * 1.1
            } else {
                val currentClock = Date().time
                // If neither clock is ahead of its recorded time, the result stays -1; once
                // elapsed time passes the estimate, it turns negative.
                if (currentClock > trackingState.createdAt.systemTime) {
                    val elapsed = (Date().time - trackingState.createdAt.systemTime) / 1000
                    remaining = (estimated - elapsed) * 1.1
                }
            }
        }
        return remaining
    }
}
