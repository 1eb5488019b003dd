package app.melririx.newaudio

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Adds one second to the recorded duration every second while the scope is active.
 */
class TimerLoopJob(private val recorder: VoiceRecorderState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The first delay comes before any increment, so the count reads 1 second only after one
        // full second.
        if (scope.isActive) delay(1000)
        while (scope.isActive) {
            // Adds a whole second per tick rather than measuring time, so the count can drift from
            // real elapsed time.
            if (scope.isActive) recorder.durationState.value = recorder.durationState.value + 1000
            if (scope.isActive) delay(1000)
        }
    }
}
