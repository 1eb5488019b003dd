package app.ratelimit.ui

import androidx.compose.runtime.MutableState
import com.airbnb.lottie.compose.LottieAnimationState
import kotlinx.coroutines.CoroutineScope

/**
 * Calls [onComplete] once, the first time the animation has played to the end.
 */
class LottieProgressEffect(
    private val onComplete: () -> Unit,
    private val progress: LottieAnimationState,
    private val shown: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Guarded by shown, so a progress value that stays at 1 across runs still fires onComplete
     * only once.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (progress.value >= 1f && !shown.value) {
            // Set before the callback runs, so a re-entrant run sees the flag already set.
            shown.value = true
            onComplete()
        }
    }
}
