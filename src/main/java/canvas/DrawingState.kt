package canvas

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import app.drawing.BrushMode
import app.drawing.CanvasState
import ui.PathStyle
import java.io.File

/** What a stroke on the canvas does to the mask: paint over what is to go, or take paint off. */
enum class CanvasMode { Draw, Erase }

/**
 * One stroke of the brush. Points and width are fractions of the picture's width and height (the
 * width of the picture's width), so the mask can be drawn at any size.
 */
data class Stroke(val points: List<Offset>, val width: Float, val mode: CanvasMode)

/** The strokes as they stand after one change; the history steps through these. */
data class HistoryEntry(val paths: List<Stroke>)

/** Every state of the strokes, oldest first, and the one shown. */
class StrokeHistory {
    private val entries = mutableStateOf(listOf(HistoryEntry(emptyList())))
    private val index = mutableIntStateOf(0)

    val current: HistoryEntry get() = entries.value[index.intValue]
    val canUndo: Boolean get() = index.intValue > 0
    val canRedo: Boolean get() = index.intValue < entries.value.lastIndex

    /** A new state after the shown one; the states undone before are dropped. */
    fun push(paths: List<Stroke>) {
        entries.value = entries.value.take(index.intValue + 1) + HistoryEntry(paths)
        index.intValue = entries.value.lastIndex
    }

    fun undo() { if (canUndo) index.intValue-- }
    fun redo() { if (canRedo) index.intValue++ }

    /** Starts again from no strokes, with nothing to undo. */
    fun reset() {
        entries.value = listOf(HistoryEntry(emptyList()))
        index.intValue = 0
    }
}

/** The brush over the picture: its mode and size, the strokes drawn, and whether drawing is allowed. */
class DrawingState {
    var mode by mutableStateOf(CanvasMode.Draw)
    val brushSize = mutableFloatStateOf(30f)
    val isSliderDisabled = mutableStateOf(false)
    /** True while a finger draws a stroke. */
    var isBrushActive by mutableStateOf(false)
    private val locked = mutableStateOf(false)
    private val comparing = mutableStateOf(false)
    val isLocked: Boolean get() = locked.value
    val isComparing: Boolean get() = comparing.value
    val history = StrokeHistory()
    val strokes: State<List<Stroke>> = derivedStateOf { history.current.paths }

    fun setBrushSize(size: Float) { brushSize.floatValue = size }

    /** The slider let go: the size stays as set. */
    fun onBrushSizeChangeFinished() = Unit

    /** While locked (a request running) no stroke is taken and the slider is off. */
    fun setLocked(locked: Boolean) {
        this.locked.value = locked
        isSliderDisabled.value = locked
    }

    /** While comparing, the picture is shown without the strokes. */
    fun setComparing(comparing: Boolean) { this.comparing.value = comparing }

    fun addStroke(stroke: Stroke) { history.push(history.current.paths + stroke) }

    fun clear() { if (history.current.paths.isNotEmpty()) history.push(emptyList()) }
}

/** Draws the strokes of a [DrawingState] as the mask the server takes, on the editor's CanvasState. */
class CanvasController {
    /**
     * The mask at [width] x [height]: white (opaque) where strokes drawing over the picture stand,
     * black elsewhere; an erasing stroke paints black over what was drawn before it. CanvasState's
     * renderBitmap draws the strokes so (its draw and erase colours on its black fill) and
     * saveBitmapToFile writes the PNG.
     */
    fun renderMask(strokes: List<Stroke>, width: Int, height: Int, file: File): File {
        val canvas = CanvasState(Color.White, 0f, true, 0f, BrushMode.Draw)
        for (stroke in strokes) {
            val path = Path()
            stroke.points.forEachIndexed { i, p ->
                if (i == 0) path.moveTo(p.x * width, p.y * height) else path.lineTo(p.x * width, p.y * height)
            }
            // A stroke of one point is a dot.
            if (stroke.points.size == 1) path.lineTo(stroke.points[0].x * width + 0.5f, stroke.points[0].y * height)
            val mode = if (stroke.mode == CanvasMode.Draw) BrushMode.Draw else BrushMode.Erase
            canvas.undoStack.add(path to PathStyle(stroke.width * width, Color.White, mode))
        }
        val size = (width.toLong() shl 32) or height.toLong()
        return CanvasState.saveBitmapToFile(canvas.renderBitmap(size, size)!!, size, file.path)
    }
}
