/*
 * Commands for the brush editor: undo, redo, and a new brush size or mode.
 */
package app.drawing

sealed class BrushAction {
    data object Undo : BrushAction()
    data object Redo : BrushAction()
    data class ChangeSize(val size: Float) : BrushAction()
    data class ChangeMode(val mode: BrushMode) : BrushAction()
}
