/*
 * Counts a duration down toward zero, suspending between steps and reporting each new remaining
 * time through the callback currently held in the state, so swapping that callback mid-countdown
 * redirects later reports. A zero or negative start never reports.
 */
package app.grid

import androidx.compose.runtime.MutableState
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay

suspend fun decreaseEstimateCountdown(
    estimateTime: Duration,
    estimatedResponseTime: MutableState<(Duration) -> Unit>
) {
    var remainingTime = estimateTime

    while (remainingTime.isPositive()) {

        when {
            // Decrease towards zero in one minute intervals
            remainingTime > 1.toDuration(DurationUnit.HOURS) -> {
                // Above one hour the step is a minute: for example, 61 minutes becomes 60 after
                // one step, which fails the test above, so one-second steps take over from then
                // on.
                delay(1.toDuration(DurationUnit.MINUTES))
                remainingTime -= 1.toDuration(DurationUnit.MINUTES)
                estimatedResponseTime.value(remainingTime)
            }

            // Decrease towards zero in one-second intervals
            remainingTime <= 1.toDuration(DurationUnit.HOURS) -> {
                delay(1.toDuration(DurationUnit.SECONDS))
                remainingTime -= 1.toDuration(DurationUnit.SECONDS)
                estimatedResponseTime.value(remainingTime)
            }
        }

    }
}
