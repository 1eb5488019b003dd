/*
 * Turns the latest list of processed requests into one screen reaction. Only the first entry is
 * read, and its kind picks either a user-facing event sent over the view model's event channel or,
 * on success, changes to the view model's state. It runs from a collectLatest block in the view
 * model, so a newer list cancels a dispatch that is still suspended on a send.
 */
package app.palette.changebackground

import androidx.lifecycle.viewModelScope
import app.palette.changebackground.data.entity.ProcessedRequestEntity
import app.palette.changebackground.data.entity.ProcessedRequestEntity.ProcessedRequestKind
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ActionDispatcher(
    private val vm: PaletteChangeBackgroundActionViewModel,
) {

    suspend fun dispatch(processedRequests: List<ProcessedRequestEntity>) {
        // An empty list means there is nothing to report, so the dispatch returns without sending
        // any event.
        val request = processedRequests.firstOrNull() ?: return
        when (request.kind) {
            ProcessedRequestKind.Cancelled -> Unit

            ProcessedRequestKind.Expired -> {
                vm.eventChannel.send(ScreenEvent.ShowError(ErrorMessage.RequestExpired))
            }

            ProcessedRequestKind.Failed,
            ProcessedRequestKind.Timeout,
            ProcessedRequestKind.ServerError,
            ProcessedRequestKind.Unknown -> {
                vm.eventChannel.send(ScreenEvent.ShowSnack(SnackMessage.GenerationFailed))
            }

            ProcessedRequestKind.InvalidInput -> {
                vm.eventChannel.send(ScreenEvent.ShowSnack(SnackMessage.InvalidInput))
            }

            ProcessedRequestKind.Rejected -> {
                vm.eventChannel.send(ScreenEvent.ShowSnack(SnackMessage.Rejected))
            }

            ProcessedRequestKind.InappropriateContent -> {
                vm.eventChannel.send(ScreenEvent.ShowSnack(SnackMessage.InappropriateContent))
            }

            ProcessedRequestKind.SucceededWithOptions -> {
                val id = request.id
                // A null or blank id means no result URL can be requested, so the request is
                // reported as a failed generation; otherwise the results are shown and the inputs
                // are reset.
                if (!id.isNullOrBlank()) {
                    vm.eventChannel.send(
                        ScreenEvent.ShowResults(request.prompt, vm.repository.getResultUrl(id), request.results)
                    )
                    vm.resetState()
                } else {
                    vm.eventChannel.send(ScreenEvent.ShowSnack(SnackMessage.GenerationFailed))
                }
            }

            ProcessedRequestKind.Succeeded -> {
                // Only a single result can be applied directly; two results, for example, fall
                // through to the failed-generation snack.
                if (request.results.size == 1) {
                    vm.markFirstPromptUsed()
                    val resultPath = request.results.first()
                    // The undo entry is added in a separate IO coroutine, so it may land after the
                    // state reset and the result update that follow.
                    vm.viewModelScope.launch(Dispatchers.IO) {
                        vm.undoRedoHelper.addAction(ImageItem(resultPath))
                    }
                    vm.resetState()
                    vm.uiState.update { it.withResultApplied() }
                    vm.clearProcessedItems()
                } else {
                    vm.eventChannel.send(ScreenEvent.ShowSnack(SnackMessage.GenerationFailed))
                }
            }

            ProcessedRequestKind.RateLimited -> {
                vm.eventChannel.send(ScreenEvent.RateLimited(vm.rateLimiter.getRemainingTime()))
            }
        }
    }
}
