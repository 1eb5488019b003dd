package app.palette.stylization

import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

/**
 * Picks the first poll delay: a recent failure waits out the rest of a 15 s cooldown, an estimate
 * waits out its ETA, otherwise 30 s.
 */
internal suspend fun PaletteStylizationRequestManager.TrackHelper.startTrackSuspend() {
	val lastFailure = this.request.lastFailure
	val processEstimation = this.request.processEstimation
	if (lastFailure != null) {
		val currentTime = lastFailure.clockType.nowMillis()
		val failedAgo = (currentTime - lastFailure.timestampOf(lastFailure.clockType)).milliseconds
		// Example: failed 4 s ago leaves 11 s, so the delay is 11 s.
		val remaining = 15.seconds - failedAgo
		if (remaining.isPositive()) {
			delay(remaining)
		}
	} else if (processEstimation != null) {
		val currentTime = this.request.insertAt.clockType.nowMillis()
		val etaRemaining = (currentTime - this.request.insertAt.timestampOf(this.request.insertAt.clockType)).milliseconds
		val remaining = processEstimation.seconds - etaRemaining
		if (remaining.isPositive()) {
			delay(remaining)
		}
	} else {
		// No failure and no estimate: wait the full 30 s and poll every 30 s.
		delay(30.seconds)
		runTracking { startTrackLoop(30.seconds) }
		return
	}
	runTracking { startTrackLoop(15.seconds) }
}
