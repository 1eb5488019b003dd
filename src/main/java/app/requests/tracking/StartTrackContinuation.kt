/*
 * Starts tracking a request. When offline, it publishes a non-retryable network error and suspends
 * until the network source reports availability. It then clears the error and waits a fixed 30 s,
 * or whatever is left of the request's retry limit, before sending with a follow-up loop delay.
 */
package app.requests.tracking

import android.os.SystemClock
import app.utils.data.NetworkAvailability
import app.utils.data.SystemAndBootTime
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

internal suspend fun <T> AbstractRequestManager<T>.startTrackBlock(tracker: AbstractRequestManager<T>.Tracker) {
    if (!network.isConnected()) {
        state.update { RequestError(isNetworkDisconnectedError = true, canRetry = false) }
        source.networkStatus.first { it is NetworkAvailability.Available }
    }
    var _retryLimit: Int
    // Clear the current error, then wait according to the request's retry limit.
    do {
        val prev = state.value
        val next = null
        // compareAndSet fails if another writer changed the state after the read; the loop then
        // rereads and tries again.
        if (state.compareAndSet(prev, next)) {
            val retryLimit = request.retryLimit
            // No limit means a fixed 30 s wait, and 30 s is passed as the loop delay.
            if (retryLimit == null) {
                delay(30.seconds)
                tracker.sendRequest {
                    tracker.startTrackLoopDelay(30.seconds)
                }
                return
            } else {
                _retryLimit = retryLimit
                break
            }
        }
    } while (true)
    // Both readings use the request's preferred clock, so their difference is a real elapsed span.
    val now = when(request.request.preferredClock()){
        SystemAndBootTime.Clock.System -> System.currentTimeMillis()
        SystemAndBootTime.Clock.Boot -> SystemClock.elapsedRealtime()
    }
    val elapsedFromStart = (now - request.request.timeIn(request.request.preferredClock())).milliseconds
    val timeRemained =  _retryLimit.seconds - elapsedFromStart
    // A limit already used up gives zero or less, so the request is sent at once.
    if (timeRemained.isPositive()){
            // Waits out the rest: a 10 s limit with 3 s elapsed waits 7 s.
            delay(timeRemained)
    }
    // With a limit, 15 s rather than 30 s goes to the loop delay.
    tracker.sendRequest {
        tracker.startTrackLoopDelay(15.seconds)
    }
}
