/*
 * Replaces the canvas undo stack with the view model's visible items, clearing it first so it
 * holds only those pairs, in list order.
 */
package app.ui2

import app.drawing.CanvasState
import app.sentry.PathList
import graphics.PathData
import ui.PathStyle

internal fun replaceHistoryItemsEffect(
    history: CanvasState,
    viewModel: PaletteRemoveObjectStartViewModel
) {
    @Suppress("UNCHECKED_CAST")
    val items = viewModel.visibleItemsRef.value
            as List<Pair<PathData, PathStyle>>

    val historyStack: PathList<Pair<PathData, PathStyle>> = history.undoStack

    historyStack.apply {
        clear()
        addAll(items)
    }
}
