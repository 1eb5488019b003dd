/*
 * Waits out a tracking window and then starts the helper's track loop inside processRequest. The
 * request chooses the wait. A stored system or boot time gives a 15-second window. Otherwise
 * retrySeconds is measured from the fallback time. Otherwise the wait is a flat 30 seconds, and
 * the loop also runs at a 30-second interval. Elapsed time is read from the same clock the stored
 * time came from.
 */
package app.lifecycle

import android.os.SystemClock
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

class TrackStartLambda(private val trackHelper: PaletteEnhancementRequestManager.TrackHelper) {

    suspend operator fun invoke() {
        val config = trackHelper.request

        val systemAndBootTime = config.systemAndBootTime
        when {
            systemAndBootTime != null -> {
                val previousTime = systemAndBootTime
                // The difference is zero or negative once 15 s or more have passed since the
                // stored time, so the loop then starts without waiting.
                val diff = 15.seconds - previousTime.elapsedSince().milliseconds
                if (diff.isPositive()) {
                    // Waits out what is left of the window, e.g. 10 s, before starting.
                    val waitTime = diff
                    delay(waitTime)
                    trackHelper.processRequest {
                        trackHelper.startTrackLoop(15.seconds)
                    }
                } else {
                    trackHelper.processRequest {
                        trackHelper.startTrackLoop(15.seconds)
                    }
                }
            }

            config.retrySeconds != null -> {
                val retrySeconds = config.retrySeconds!!
                val previousTime = config.fallbackTime

                // For example, retrySeconds 20 with 8,000 ms elapsed leaves a 12 s delay; the loop
                // interval stays 15 s whatever retrySeconds is.
                val diff = retrySeconds.seconds - previousTime.elapsedSince().milliseconds
                if (diff.isPositive()) {
                    val waitTime = diff
                    delay(waitTime)
                    trackHelper.processRequest {
                        trackHelper.startTrackLoop(15.seconds)
                    }
                } else {
                    trackHelper.processRequest {
                        trackHelper.startTrackLoop(15.seconds)
                    }
                }
            }

            else -> {
                delay(30.seconds)
                trackHelper.processRequest {
                    trackHelper.startTrackLoop(30.seconds)
                }
            }
        }
    }


    // Milliseconds passed on the clock the stored time was taken from.
    private fun SystemAndBootTime.elapsedSince(): Long {
        val source = source()
        val elapsedTime = when (source) {
            SystemAndBootTime.Source.Wall -> {
                xc.a_2().time
            }

            SystemAndBootTime.Source.Boot -> {
                SystemClock.elapsedRealtime()
            }
        }
        // Subtracts the value offset returns for the same source, so both readings come from one
        // clock.
        return elapsedTime - offset(source)
    }

}
