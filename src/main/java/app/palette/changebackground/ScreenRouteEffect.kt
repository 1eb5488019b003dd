/*
 * Handles a chosen-image result delivered in a bundle. When a path is present, it starts loading
 * that image on the IO dispatcher, resets processing and marks the image chosen in the UI state.
 * It then applies any pending action and waits for it, reports the result consumed, and removes
 * both bundle keys.
 */
package app.palette.changebackground

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun ScreenRouteEffect(
    photo: Bundle?,
    viewModel: PaletteChangeBackgroundActionViewModel,
    sequentialClicks: Bundle
) {
    if (photo != null) {
        val cleanImagePath = photo.getString("paletteChooseResult")
        if (cleanImagePath != null) {
            val paletteAction = sequentialClicks.getString("paletteAction")

            viewModel.viewModelScope.launch(
                Dispatchers.IO,
                block = ScreenRouteCoroutine(viewModel, cleanImagePath, null)
            )

            viewModel.resetProcessing()

            var origState: PaletteChangeBackgroundActionScreenState
            var newState: PaletteChangeBackgroundActionScreenState
            // Retries until compareAndSet succeeds, so a concurrent uiState update between the
            // read and the write is not overwritten.
            do {
                origState = viewModel.uiState.value

                newState = markImageChosen(origState)
            } while (!viewModel.uiState.compareAndSet(origState, newState))

            if (paletteAction != null) {
                // join suspends here until the action update finishes, so onResultConsumed runs
                // only after it.
                viewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = UpdateStateWithSelectedImage(viewModel, paletteAction, null)
                ).join()
            }

            viewModel.onResultConsumed()

            sequentialClicks.remove("paletteAction")
            photo.remove("paletteChooseResult")
        } else {
            // A bundle without a chosen path is still reported as consumed.
            viewModel.onResultConsumed()
        }
    }
}
