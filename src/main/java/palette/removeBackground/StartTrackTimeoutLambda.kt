/*
 * Decides how long to wait before running the task's upload processing again. After a recorded
 * failure, it waits out the rest of a 15-second interval counted from that failure. Otherwise, if
 * there is a processing estimate, it waits out that estimate counted from the request's insertion
 * time. With neither, it waits 30 seconds. Each branch then calls processUpload with a nested
 * block.
 */
package palette.removeBackground

import kotlinx.coroutines.CoroutineScope
import android.os.SystemClock
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import app.utils.data.Timestamp
import palette.removeBackground.RemoveBackgroundRequestManager.UploadTask

class `StartTrackTimeoutLambda`(
    private val helper: `UploadTask`
) : suspend (CoroutineScope) -> Unit {
    var label: Int = 0

    /**
     * The nested blocks differ only in the delay they pass to emitAfterDelay: 15 seconds for every
     * branch except the final fallback, which uses 30.
     */
    class `TimeoutDelay410Lambda`(private val helper: `UploadTask`) : suspend () -> Unit {
        override suspend fun invoke() = helper.emitAfterDelay(15.seconds)
    }

    class `TimeoutDelay414Lambda`(private val helper: `UploadTask`) : suspend () -> Unit {
        override suspend fun invoke() = helper.emitAfterDelay(15.seconds)
    }

    class `TimeoutDelay426Lambda`(private val helper: `UploadTask`) : suspend () -> Unit {
        override suspend fun invoke() = helper.emitAfterDelay(15.seconds)
    }

    class `TimeoutDelay430Lambda`(private val helper: `UploadTask`) : suspend () -> Unit {
        override suspend fun invoke() = helper.emitAfterDelay(15.seconds)
    }

    class `TimeoutDelay436Lambda`(private val helper: `UploadTask`) : suspend () -> Unit {
        override suspend fun invoke() = helper.emitAfterDelay(30.seconds)
    }

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val failure = helper.request.lastFailure
        if (failure != null) {
            val source = failure.source()
            // The current time is read from the clock matching the timestamp's source, so the two
            // values can be subtracted.
            val mark = when (source) {
                Timestamp.Source.WALL_CLOCK -> xc.a_2().time
                Timestamp.Source.ELAPSED_REALTIME -> SystemClock.elapsedRealtime()
            }

            // A failure 12,000 ms ago leaves 3 s, waited in full. At 14,800 ms, 200 ms remain and
            // are raised to 500 ms. At 20,000 ms the value is negative and processUpload runs at
            // once.
            val elapsed = mark - failure.timeIn(source)
            val delayRemaining = 15.seconds - elapsed.milliseconds
            // Waits out the rest of the interval, but never less than 500 ms.
            if (delayRemaining.isPositive()) {
                kotlinx.coroutines.delay(delayRemaining.coerceAtLeast(500.milliseconds))
                helper.processUpload(TimeoutDelay410Lambda(helper))
                return
            }
            helper.processUpload(TimeoutDelay414Lambda(helper))
            return
        }
        val estimation = helper.request.processEstimation
        if (estimation != null) {
            val source = helper.request.insertAt.source()
            val mark = when (source) {
                Timestamp.Source.WALL_CLOCK -> xc.a_2().time
                Timestamp.Source.ELAPSED_REALTIME -> SystemClock.elapsedRealtime()
            }

            val elapsed = mark - helper.request.insertAt.timeIn(source)
            // The estimate is read as seconds, so an estimate of 10 with 4,000 ms elapsed leaves a
            // 6 s delay.
            val delayRemaining = estimation.seconds - elapsed.milliseconds
            if (delayRemaining.isPositive()) {
                kotlinx.coroutines.delay(delayRemaining.coerceAtLeast(500.milliseconds))
                helper.processUpload(TimeoutDelay426Lambda(helper))
                return
            }
            helper.processUpload(TimeoutDelay430Lambda(helper))
            return
        }
        // With no failure or estimate there is no reference time, so a fixed wait is used.
        kotlinx.coroutines.delay(30.seconds)
        helper.processUpload(`TimeoutDelay436Lambda`(helper))
    }
}
