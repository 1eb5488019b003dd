/*
 * Waits out a rate limit and then signals completion once. A coroutine on the IO dispatcher starts
 * at construction. It compares now with the rate-limit timestamp, using that timestamp's own
 * clock, and sleeps for what is left of the limit's duration. Completion is one Unit in a
 * replaying flow that awaitResult suspends on, and cancel stops the pending wait.
 */
package app.cyraro.vqa

import android.os.SystemClock
import app.cyraro.request.CyraroRequestManager
import app.requests.tracking.RequestError
import app.requests.tracking.RequestTracker
import app.utils.data.SystemAndBootTime
import app.utils.time.Clock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class CyraroRateLimitStage(
    private val input: CyraroRequestManager.StageInput.RateLimitRequest,
    scope: CoroutineScope,
) : RequestTracker<Unit> {
    /**
     * Replay of one lets awaitResult return at once when it is called after the wait has already
     * finished.
     */
    private val channel = MutableSharedFlow<Unit>(replay = 1)
    private val errorFlow = MutableStateFlow<RequestError?>(null)
    private var job: Job? = null

    init {
        job = scope.launch(Dispatchers.IO) {
            startWaiting(this)
        }
    }

    private suspend fun startWaiting(scope: CoroutineScope) {
        val clockSource = input.rateLimitedAt.clockSource()
        val now = when (clockSource) {
            SystemAndBootTime.TimeSource.WALL_CLOCK -> Clock().time
            SystemAndBootTime.TimeSource.BOOT -> SystemClock.elapsedRealtime()
        }
        val then = input.rateLimitedAt.timeFor(clockSource)
        val elapsed = (now - then).toDuration(DurationUnit.MILLISECONDS)
        // A timestamp at or after now counts as already expired.
        if (!elapsed.isPositive()) {
            channel.emit(Unit)
            return
        }
        // Remaining time until the rate limit is lifted
        val rest = input.duration - elapsed
        if (!rest.isPositive()) {
            channel.emit(Unit)
            return
        }
        delay(rest)
        // The recheck runs in a fresh coroutine: a 60 s limit set 20 s ago sleeps 40 s, then finds
        // rest not positive and emits.
        job = scope.launch(Dispatchers.IO) { startWaiting(this) }
    }

    override val errors: StateFlow<RequestError?>
        get() = errorFlow

    override suspend fun retry() {
    }

    override suspend fun cancel() {
        job?.cancelAndJoin()
        job = null
    }

    suspend fun awaitResult() {
        channel.first()
    }
}
