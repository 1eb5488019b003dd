/*
 * Counts the shared estimate down to zero and reports each new value through the callback.
 */
package app.palette.background

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

private suspend fun decreaseEstimateTime(
    estimate: MutableIntState,
    onTimeChanged: (Int) -> Unit,
) {
    while (estimate.intValue > 0) {
        // From 14 up it drops by ten every ten seconds, below that by one per second: 25 goes to
        // 15, then 5, then 4 down to 0.
        if (estimate.intValue < 14) {
            delay(1.seconds)
            estimate.intValue -= 1
            onTimeChanged(estimate.intValue)
        } else {
            delay(10.seconds)
            estimate.intValue -= 10
            onTimeChanged(estimate.intValue)
        }
    }
}
