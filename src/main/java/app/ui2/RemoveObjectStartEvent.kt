/*
 * Each event is an immutable value: the objects stand alone and the data classes compare equal
 * when their contents match, so a store can handle all five with one exhaustive when.
 */
package app.ui2

import app.drawing.BrushMode
import app.drawing.BrushPath
import ui.PathStyle

/**
 * The changes the remove-object start store takes through its events: a brush stroke added to the
 * current image, undo and redo of the last item, the brush mode and the brush size.
 */
sealed class RemoveObjectStartEvent {
    /**
     * A list of strokes, each paired with the style it is drawn in.
     */
    data class Add(val path: List<Pair<BrushPath, PathStyle>>) : RemoveObjectStartEvent()

    data object Undo : RemoveObjectStartEvent()

    data object Redo : RemoveObjectStartEvent()

    data class Progress(val mode: BrushMode) : RemoveObjectStartEvent()

    data class Scale(val value: Float) : RemoveObjectStartEvent()
}
