/*
 * Cancels the wrapped coroutine Job when the lifecycle effect stops or is disposed.
 */
package app.ui3

import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult
import kotlinx.coroutines.Job

class JobCancelDisposable(private val job: Job) : LifecycleStopOrDisposeEffectResult {
    override fun runStopOrDisposeEffect() {
        job.cancel()
    }
}
