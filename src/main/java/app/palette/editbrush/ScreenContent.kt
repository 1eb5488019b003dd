/*
 * Renders the brush screen's bar through toggleOptions, with the title from string resources and
 * the change, undo and redo flags taken from EditBrushState.
 */
package app.palette.editbrush

import androidx.compose.runtime.Composable
import app.drawing.CanvasState
import app.drawing.ModeCallback
import app.drawing.StatusCallback
import app.editor.ActionRunner
import resources.StringResources

class ScreenContent(
    val state: EditBrushState,
    val onRetry: () -> Unit,
    val palette: ActionRunner,
    val navController: CanvasState
) {
    /**
     * The undo and redo callbacks both wrap navController with the argument 1, and palette is
     * passed as the check action.
     */
    @Composable
    operator fun invoke() = toggleOptions(
        title = StringResources.stringResource(Res.string.brush),
        brushHasChanged = state.brushHasChanged,
        canUndo = state.canUndo,
        canRedo = state.canRedo,
        onRetry = onRetry,
        onCheck = palette,
        onUndoClick = ModeCallback(navController, 1),
        onRedoClick = StatusCallback(navController, 1)
    )
}
