/*
 * Starts a cancel-and-reset request on the request handler's scope using the IO dispatcher,
 * guarded by the handler's isRunning flag. A completion callback is attached to the launched job,
 * and invoke returns without waiting for that job.
 */
package app.palette.changebackground

import app.palette.requests.CancelAndResetAction
import app.ui.actions.IntentAndFileRunner
import app.ui.actions.ModelLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CancelChangeBackgroundCoroutine(private val viewModel: PaletteChangeBackgroundActionViewModel) {
    suspend operator fun invoke() {
        val onComplete = IntentAndFileRunner(12, viewModel)
        val requestHandler = viewModel.requestManagerHandler
        // Only one cancellation runs at a time.
        if (!requestHandler.isRunning) {
            // The flag is set before launching, so a repeat call that reaches this check
            // afterwards skips the launch.
            requestHandler.isRunning = true
            val job = requestHandler.scope.launch(Dispatchers.IO) {
                CancelAndResetAction(requestHandler, onComplete).invoke()
            }

            // invokeOnCompletion fires on normal completion, failure or cancellation, so this
            // handler is reached in every outcome.
            job.invokeOnCompletion(
                ModelLambda(10, requestHandler)
            )
        }
    }

}
