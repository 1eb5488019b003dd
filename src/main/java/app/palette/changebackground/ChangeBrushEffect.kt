/*
 * Starts brush-mask processing once the canvas has a real size, and only while the view model's
 * isProcessingStarted flag is unset. The flag and the loading state are set on the caller's thread
 * before ProcessBrushMask is launched on Dispatchers.IO in viewModelScope, so a second call that
 * arrives before the work begins is already blocked.
 */
package app.palette.changebackground

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.viewModelScope
import app.drawing.CanvasState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ChangeBrushEffect(
    private val viewModel: PaletteChangeBackgroundActionViewModel,
    private val brushState: CanvasState,
    private val colorState: MutableState<IntSize>,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val width = colorState.value.width
        val height = colorState.value.height
        // A zero width or height returns without doing anything.
        if (width != 0 && height != 0) {
            // The size is captured here, so the launched work uses this value even if the state
            // changes later.
            val canvasSize = colorState.value
            viewModel.takeIf { it.isProcessingStarted.not() }?.run {
                isProcessingStarted = true
                uiState.update { it.copy(isLoading = true) }
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    ProcessBrushMask(
                        viewModel = viewModel,
                        canvasSize = canvasSize,
                        brushState = brushState
                    )
                }
            }
        }
    }
}
