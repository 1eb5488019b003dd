/*
 * Defines the messages a brush canvas sends to its owner: data classes carry a stroke, a mode or a
 * size, and equal payloads compare equal.
 */
package app.drawing

import ui.PathStyle

/**
 * Actions passed through BrushableCallbacks' channel; undo and redo carry no data.
 */
sealed class BrushableAction {

    data class SavePath(val path: Pair<BrushPath, PathStyle>) : BrushableAction()

    data class ChangeMode(val mode: BrushMode) : BrushableAction()

    data class ChangeSize(val size: Float) : BrushableAction()

    data object UndoPath : BrushableAction()

    data object RedoPath : BrushableAction()
}
