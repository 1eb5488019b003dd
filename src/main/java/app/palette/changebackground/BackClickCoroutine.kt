/*
 * Gathers the paths of the view model's processed items plus its source and result image paths,
 * publishes them as a delete-confirmation bottom sheet state, and then closes the result
 * controller.
 */
package app.palette.changebackground

import androidx.compose.runtime.MutableState
import navigation.ChangeBackgroundResultController
import app.colorpicker.BottomSheetState

suspend fun BackClickCoroutine(
    viewModel: PaletteChangeBackgroundActionViewModel,
    controller: ChangeBackgroundResultController,
    resultState: MutableState<BottomSheetState>
) {
    val activeTasks = viewModel.processedItems.get()

    val activePaths = activeTasks.map { it.path }

    val players = activePaths + viewModel.sourceImagePath + viewModel.resultImagePath

    resultState.value = BottomSheetState.DeleteConfirmation(
        players
    )

    controller.close()
}
