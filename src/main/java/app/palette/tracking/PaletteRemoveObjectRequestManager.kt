package app.palette.tracking

import android.os.SystemClock
import app.coroutines.EventSink
import app.palette.tracking.model.TrackItem
import app.utils.Clock
import app.utils.data.NetworkAvailability
import app.utils.data.SystemAndBootTime
import java.util.concurrent.atomic.AtomicReference
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

class PaletteRemoveObjectRequestManager(
    private val currentState: AtomicReference<TaskState>,
    private val networkStatusTracker: NetworkStatusTracker,
) {
    sealed interface UploadResult {
        data object NoNetworkError : UploadResult
    }

    inner class TrackHelper(
        private val item: TrackItem,
        private val eventSink: EventSink,
    ) {
        private var job: Job? = null

        private suspend fun startTrackLoop(timeoutMillis: Duration) {
            delay(timeoutMillis)

            sendRequest {
                // Passes itself as the callback, so polling repeats at the same interval.
                startTrackLoop(timeoutMillis = timeoutMillis)
            }
        }

        private suspend fun startTrackBody() {
            val bootTime = item.bootTime
            val delaySeconds = item.delaySeconds

            // A bootTime takes precedence over delaySeconds; with neither, a fixed 30-second wait
            // applies.
            if (bootTime != null) {
                // Waits out the rest of 15 seconds since bootTime; 14.8 s elapsed leaves 200 ms,
                // raised to 500 ms.
                delayRemaining(15.seconds - bootTime.elapsedMillis().milliseconds)

                sendRequest { startTrackLoop(timeoutMillis = 15.seconds) }
            } else if (delaySeconds != null) {
                delayRemaining(delaySeconds.seconds - item.systemTime.elapsedMillis().milliseconds)

                sendRequest { startTrackLoop(timeoutMillis = 15.seconds) }
            } else {
                delay(30.seconds)

                sendRequest { startTrackLoop(timeoutMillis = 30.seconds) }
            }
        }

        /**
         * Milliseconds passed since the recorded time, measured on the clock the time was recorded with.
         */
        private fun SystemAndBootTime.elapsedMillis(): Long {
            val source = timeSource()
            // Ordinal 0 reads wall-clock time, 1 reads elapsedRealtime; any other source throws.
            val now: Long = when (source.ordinal) {
                0 -> Clock().time
                1 -> SystemClock.elapsedRealtime()
                else -> throw NoWhenBranchMatchedException()
            }
            // Both timestamps come from the same source, so the difference is consistent.
            return now - timestampFor(source)
        }

        private suspend fun delayRemaining(remaining: Duration) {
            // No wait at all once the deadline has passed.
            if (remaining.isPositive()) {
                delay(remaining.coerceAtLeast(500.milliseconds))
            }
        }

        private suspend fun reportNoNetworkWhenOffline() {
            networkStatusTracker.networkAvailability.first { it == NetworkAvailability.Available }

            // Emits only if tracking is still the current task when the network becomes available.
            if (currentState.get() !is TaskState.Track) {
                return
            }

            eventSink.emit(UploadResult.NoNetworkError)

            job?.cancelAndJoin()
            job = null
        }
    }
}
