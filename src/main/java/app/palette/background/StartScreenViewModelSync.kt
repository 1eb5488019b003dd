/*
 * Copies the canvas's undo availability into the view model state once per call, without observing
 * later changes.
 */
package app.palette.background

import app.drawing.CanvasState
import kotlinx.coroutines.CoroutineScope

internal class StartScreenViewModelSync(
    private val viewModel: PaletteChangeBackgroundStartViewModel,
    private val presenter: CanvasState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.changeState { copy(canUndo = presenter.canUndo) }
    }
}
