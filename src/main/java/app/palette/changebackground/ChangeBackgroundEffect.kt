/*
 * Listens for rate-limiter events on the main thread and turns each allowed one into a
 * change-background request. A zero remaining time first checks the network, then builds a prompt,
 * color or custom-image request from the view model's current mode and submits it. A nonzero time
 * shows the wait message instead. When the current mode's input is missing,
 * ChangeBackgroundCoroutine is launched in place of a submitted request.
 */
package app.palette.changebackground

import android.content.Context
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.utils.data.NetworkAvailability
import app.palette.requests.ChangeBackgroundOperation
import snackbar.showMessage
import w3.S1_2
import w3.t2_2

class ChangeBackgroundEffect(
    private val viewModel: PaletteChangeBackgroundActionViewModel,
    private val screenState: S1_2,
    private val context: Context,
) {

    /**
     * Runs on Dispatchers.Main.immediate so state updates and the snackbar happen on the main
     * thread. Events are handled one at a time in arrival order, and the withContext scope, not
     * the scope argument, is the one passed to showMessage.
     */
    suspend operator fun invoke(scope: CoroutineScope) =
        withContext(Dispatchers.Main.immediate) {
            // A zero remaining time allows a new request; otherwise the wait time is shown.
            for ((remaining, _) in viewModel.rateLimiter.events) {
                if (remaining == 0L) {
                    // With no network the dialog flag is raised and this event is dropped by
                    // continue, so neither a request nor the fallback runs; only a later event can
                    // try again.
                    if (viewModel.networkStatusFlow.status.value == NetworkAvailability.Unavailable) {
                        viewModel.uiState.update { it.copy(isNetworkDialogVisible = true) }
                        continue
                    }

                    // Each branch yields null when its input is missing, and null routes to
                    // ChangeBackgroundCoroutine below instead of a submit.
                    val promptData = when (viewModel.uiState.value.currentMode) {
                        AssistiveTaskMode.PROMPT_BASED -> {
                            val prompt = viewModel.uiStateFlow.value.chatState.prompt
                            // A blank or whitespace-only prompt counts as missing.
                            if (prompt.isNotBlank())
                                ChangeBackgroundOperation.Action.Request.PromptRequest(
                                    prompt,
                                    viewModel.inputImagePath,
                                    viewModel.maskPath
                                )
                            else null
                        }

                        AssistiveTaskMode.COLOR_BASED -> {
                            // A null actualColor leaves no hex string, so this branch yields null.
                            val colorInHexString = viewModel.uiState.value.colorModeData.actualColor?.let {
                                // The mask drops the alpha byte, and %06X keeps leading zeros in
                                // uppercase, so Color(0xFF02498F) becomes #02498F.
                                String.format("#%06X", it.color.toArgb() and 0xFFFFFF)
                            }
                            if (colorInHexString != null)
                                ChangeBackgroundOperation.Action.Request.ColorRequest(
                                    colorInHexString,
                                    viewModel.inputImagePath,
                                    viewModel.maskPath
                                )
                            else null
                        }

                        AssistiveTaskMode.CUSTOM_IMAGE -> {
                            val data = viewModel.uiState.value.customImageModeData
                            // Only the source picked by isGallerySelected is read; a selection
                            // left in the other source is ignored.
                            val selectedImage = if (data.isGallerySelected) {
                                data.selectedUri.value?.let { ImageSource.GalleryItem(it) }
                            } else {
                                data.selectedSample.value?.let { ImageSource.SampleItem(it) }
                            }

                            val converted = when (selectedImage) {
                                is ImageSource.GalleryItem -> {
                                    ChangeBackgroundOperation.Action.Request.CustomImageRequest.ImageSource.GalleryItem(
                                        selectedImage.itemUri
                                    )
                                }

                                is ImageSource.SampleItem -> {
                                    // Sample images are sent by their id, not as the whole sample
                                    // object.
                                    ChangeBackgroundOperation.Action.Request.CustomImageRequest.ImageSource.SampleItem(
                                        selectedImage.sample.id
                                    )
                                }

                                null -> null
                            }
                            converted?.let {
                                ChangeBackgroundOperation.Action.Request.CustomImageRequest(
                                    it,
                                    viewModel.inputImagePath,
                                    viewModel.maskPath
                                )
                            }
                        }
                    }
                    if (promptData == null)
                        // Launched in viewModelScope, so it outlives this loop and is not awaited
                        // before the next event is handled.
                        viewModel.viewModelScope.launch {
                            ChangeBackgroundCoroutine(viewModel)
                        }
                    else viewModel.requestManagerHandler.submit(promptData)
                } else
                    showMessage(
                        screenState.b,
                        this,
                        viewModel.rateLimiter.remainingTimeMessage(context, remaining),
                        t2_2.Long
                    )
            }
        }
}
