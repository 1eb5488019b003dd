/*
 * Estimates the seconds left for a tracking item from its total length and the time elapsed since
 * it started.
 */
package app.talravio.archive

import android.os.SystemClock
import app.talravio.model.ArchiveTrackingView
import xc.a_2

internal class RemainingTimeCalculator(
    private val trackingItem: ArchiveTrackingView
) : Function0<Double> {
    // Estimated remaining seconds scaled by 1.2, or -1.0 when it cannot be estimated.
    override fun invoke(): Double {
        val speechTotal = trackingItem.totalSeconds

        if (speechTotal != null && !trackingItem.isFinished) {
            if (speechTotal > 0) {
                // Elapsed time uses elapsedRealtime once it has passed realtimeAtStart and
                // otherwise falls back to a_2().a against timeAtStart. For example, 10000 elapsed
                // divides to 10, so a total of 60 gives (60 - 10) * 1.2 = 60.0.
                if (SystemClock.elapsedRealtime() > trackingItem.realtimeAtStart) {
                    val currentTime = (SystemClock.elapsedRealtime() - trackingItem.realtimeAtStart) / 1000
                    return (speechTotal - currentTime) * 1.2
                } else if (a_2().a > trackingItem.timeAtStart) {
                    val currentTime = (a_2().a - trackingItem.timeAtStart) / 1000
                    return (speechTotal - currentTime) * 1.2
                }
            }
        }

        return -1.0
    }
}
