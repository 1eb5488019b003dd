/*
 * Reads results from the rate limiter's channel on the main dispatcher until the channel closes,
 * suspending the caller the whole time. A status of 0 starts object removal for the current image
 * path on the IO dispatcher, or raises the loading flag when offline. Any other status cancels the
 * request and shows a long message for the Uri that uriFor returns for that status.
 */
package app.ui2

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.utils.data.NetworkAvailability
import app.state.RemoveObjectStage
import app.ui3.showMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import w3.S1_2
import w3.t2_2

internal suspend fun startScreenMaskLaunch(
    viewModel: PaletteRemoveObjectStartViewModel,
    mediaStore: S1_2,
    context: Context
) = withContext(Dispatchers.Main.immediate) {
    for (imageData in viewModel.rateLimiter.channel) {
        val (status, contentUri) = imageData
        // Only a zero status leads to removal. A missing image path posts an initial-stage
        // CanNotRemoveObject error instead.
        if (status == 0L) {
            val imagePath = viewModel.errorTextFlow.state.value
            if (imagePath == null) {
                viewModel.cancelRequest()
                val errorEvent = PaletteRemoveObjectEvent.ExecutionErrorEvent(
                    errorType = RemoveObjectErrorType.CanNotRemoveObject,
                    state = RemoveObjectStage.InitialState
                )
                viewModel.postEffect(errorEvent)
            } else {
                contentUri.absolutePath
                // While the network reads as unavailable, no removal job starts here; only the
                // loading flag is raised.
                if (viewModel.isOnline.state.value !is NetworkAvailability.Available) {
                    viewModel.cancelRequest()
                    viewModel.isLoadingTutorialState.update { true }
                } else {
                    // The running job is handed to the new request.
                    val previousJob = viewModel.loadJob
                    // loadJob is overwritten right after launch, so the next zero status hands
                    // this job on in turn.
                    viewModel.loadJob = viewModel.viewModelScope.launch(Dispatchers.IO) {
                        removeObject(previousJob, viewModel, imagePath, contentUri)
                    }
                }
            }
        } else {
            viewModel.cancelRequest()
            // showMessage receives this withContext scope, so its work is tied to this loop's
            // coroutine.
            val filePath = viewModel.rateLimiter.uriFor(context, status)
            showMessage(
                context = mediaStore.b,
                scope = this,
                imagePath = filePath,
                type = t2_2.Long
            )
        }
    }
}
