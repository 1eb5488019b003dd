/*
 * Runs one tick of a rate-limit countdown: it reads the remaining seconds, then either dismisses
 * at zero or below or refreshes the shown count, then suspends one minute.
 */
package app.ratelimit.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.minutes

suspend fun runRateLimitSheet(
    remainingSecondsProvider: () -> Int,
    dismissRequested: () -> Unit,
    dismissedState: MutableState<Boolean>,
    remainingDisplay: MutableIntState,
) {
    // Once dismissed, the call returns at once without delaying, so dismissRequested fires only
    // once.
    if (dismissedState.value) return
    val remainingSeconds = remainingSecondsProvider()
    if (remainingSeconds <= 0) {
        dismissedState.value = true
        dismissRequested()
    } else if (remainingDisplay.intValue != remainingSeconds) {
        remainingDisplay.intValue = remainingSeconds
    }
    delay(1.minutes)
}
