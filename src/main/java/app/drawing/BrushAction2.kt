package app.drawing

import ui.PathStyle

/**
 * Actions passed through BrushableCallbacks' channel; undo and redo carry no data.
 */
sealed class BrushAction2 {

    data class SavePath(val path: Pair<BrushPath, PathStyle>) : BrushAction2()

    data class ChangeMode(val mode: BrushMode) : BrushAction2()

    data class ChangeSize(val size: Float) : BrushAction2()

    data object UndoPath : BrushAction2()

    data object RedoPath : BrushAction2()
}
