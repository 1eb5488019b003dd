/*
 * Suspending callable that starts the helper's track loop with the given interval.
 */
package app.lifecycle

import kotlin.time.Duration

class StartTrackLoopLambda(private val trackHelper: PaletteEnhancementRequestManager.TrackHelper, private val delayMillis: Duration) {

    suspend operator fun invoke() {
        trackHelper.startTrackLoop(delayMillis)
    }
}
