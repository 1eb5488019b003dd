/*
 * Forwards the duration to retryAfter in whole milliseconds, along with the tracker.
 */
package app.requests.tracking

import kotlin.time.Duration

internal suspend fun <T> AbstractRequestManager<T>.Tracker.startTrackLoopDelay(retryLimit: Duration) {
    this.retryAfter(this, retryLimit.inWholeMilliseconds)
}
