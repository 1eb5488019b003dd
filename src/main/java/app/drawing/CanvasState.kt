/*
 * Holds the Compose snapshot state of a drawing canvas: committed strokes on an undo stack, undone
 * ones on a redo stack, and brush, zoom, status and spinner flags. setMode, setStrokeWidth, undo
 * and redo also emit a BrushAction on events. drawAll repaints the undo stack on screen through
 * the shared drawPath helper. renderBitmap replays the same stack into a Bitmap, which
 * saveBitmapToFile can scale and write as PNG.
 */
package app.drawing

import android.graphics.Bitmap
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.core.graphics.scale
import app.ui.Colors
import ui.PathStyle
import ui.ScreenStatus
import graphics.util.createBitmap
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import timber.log.Timber

class CanvasState(
    val color: Color,
    val baseWidth: Float,
    visible: Boolean,
    strokeWidth: Float,
    mode: BrushMode,
) {

    val progress = mutableIntStateOf(ZERO_INDEX)

    /**
     * The last entry is the newest stroke: undo moves it to redoStack and redo moves it back.
     */
    val undoStack = SnapshotStateList<Pair<Path, PathStyle>>()
    val redoStack = SnapshotStateList<Pair<Path, PathStyle>>()

    val pendingImage = mutableStateOf<Path?>(null)

    @JvmField val background = mutableStateOf(Offset.Unspecified)
    @JvmField val brushStyle = mutableStateOf(
        PathStyle(
            strokeWidth = strokeWidth,
            color = color,
            mode = mode,
        )
    )

    val isBusy = mutableStateOf(false)

    val zoom = mutableFloatStateOf(1f)
    val strokeWidth = mutableFloatStateOf(strokeWidth)

    @JvmField val mode = mutableStateOf(mode)
    private val status = mutableStateOf(ScreenStatus.Idle)
    @JvmField val showSpinner = mutableStateOf(false)
    private val visible = mutableStateOf(visible)

    val canUndo: Boolean by derivedStateOf { undoStack.isNotEmpty() }
    val canRedo: Boolean by derivedStateOf { redoStack.isNotEmpty() }

    /**
     * True when status is not Idle, when isBusy is false, when there is something to redo but
     * nothing to undo, or when the newest stroke's path is empty. setStatus reads it to decide on
     * the spinner.
     */
    val isProcessing: State<Boolean> = derivedStateOf {
        val canRedo = canRedo
        val canUndo = canUndo
        val lastPath = undoStack.lastOrNull()
        status.value != ScreenStatus.Idle || !isBusy.value || (canRedo && !canUndo) || (lastPath != null && lastPath.first.isEmpty)
    }

    /**
     * Strokes newest first, but only when the undo stack size is a multiple of ten: 20 strokes
     * give a 20-item list, 13 give null, and an empty stack gives an empty list.
     */
    val lazyPreview: State<List<Pair<Path, PathStyle>>?> = derivedStateOf {
        if (undoStack.size % 10 != 0) {
            return@derivedStateOf null
        }

        undoStack.reversed().toList()
    }

    /**
     * The unlimited extra buffer means tryEmit never fails for lack of room, so the setters emit
     * without suspending.
     */
    private val _events = MutableSharedFlow<BrushAction>(extraBufferCapacity = Channel.UNLIMITED)
    val events: SharedFlow<BrushAction> = _events

    /**
     * Status goes back to Idle first, which lets undo and redo run again.
     */
    fun setMode(mode: BrushMode) {
        setStatus(ScreenStatus.Idle)
        this.mode.value = mode
        brushStyle.value = brushStyle.value.copy(
            mode = mode
        )
        _events.tryEmit(BrushAction.ChangeMode(mode))
    }

    fun setStrokeWidth(value: Float) {
        // The value is doubled, and the style width is divided by zoom: value 10 stores 20, and at
        // zoom 2 the brush style gets 10. The event carries 20.
        strokeWidth.floatValue = value * 200f / 100f
        brushStyle.value = brushStyle.value.copy(
            strokeWidth = strokeWidth.floatValue / zoom.floatValue
        )
        _events.tryEmit(BrushAction.ChangeSize(strokeWidth.floatValue))
    }

    fun DrawScope.drawAll() {
        undoStack.forEach {
            drawPath(it.second, it.first, it.second.mode)
        }
    }

    fun getShowSpinner() = showSpinner.value

    /**
     * Makes a bitmap from the sizes packed in height, then scales it to the sizes packed in width.
     * Returns null when createBitmap does.
     */
    fun renderBitmap(width: Long, height: Long): Bitmap? {
        // Sizes are packed: width in the high 32 bits, height in the low 32 bits
        var bitmap = createBitmap(
            (height shr 32).toInt(),
            (height and 0xFFFFFFFF).toInt()
        ) ?: return null

        bitmap = bitmap.scale((width shr 32).toInt(), (width and 0xFFFFFFFF).toInt())
        val canvas = Canvas(bitmap.asImageBitmap())
        undoStack.forEach {
            val strokeWidth = it.second.strokeWidth
            val style = it.second.mode
            // The color depends only on the mode, not on the stroke's recorded color, and no blend
            // mode is set, so erase strokes are painted in eraseColor rather than cleared.
            val color = if (style == BrushMode.Draw) Colors.drawColor else Colors.eraseColor

            val paint = Paint().apply {
                this.strokeWidth = strokeWidth
                this.color = color
                this.style = PaintingStyle.Stroke
                this.strokeCap = StrokeCap.Round
                this.strokeJoin = StrokeJoin.Round
            }
            canvas.drawPath(it.first, paint)
        }

        return bitmap
    }


    fun getBrushStyle() = brushStyle.value

    fun getBackground() = background.value

    fun getMode() = mode.value

    fun getStatus() = status.value

    fun redo() {
        // Undo and redo both do nothing unless status is Idle and the stack they take from is
        // non-empty.
        if (!canRedo || getStatus() != ScreenStatus.Idle) return

        val (path, style) = redoStack.last()
        redoStack.removeAt(redoStack.lastIndex)
        undoStack.add(path to style)
        _events.tryEmit(BrushAction.Redo)
    }

    fun undo() {
        if (!canUndo || getStatus() != ScreenStatus.Idle) return

        val (path, style) = undoStack.last()
        undoStack.remove(path to style)
        redoStack.add(path to style)
        _events.tryEmit(BrushAction.Undo)
    }

    fun setVisible(value: Boolean) {
        visible.value = value
    }

    fun setBackground(value: Offset) {
        background.value = value
    }

    fun setBusy(value: Boolean) {
        isBusy.value = value
    }

    fun setStatus(status: ScreenStatus) {
        this.status.value = status
        if (status != ScreenStatus.Idle) {
            // OR-ing in the current value means this method can turn the spinner on but never off.
            // Any non-Idle status in Draw mode shows it.
            showSpinner.value = getShowSpinner() || getMode() == BrushMode.Draw || isProcessing.value
        }
    }

    companion object {
        const val ZERO_INDEX = 0

        /**
         * The style's mode sets the color: transparent unless it is Draw. The mode argument picks
         * the blend: SrcOver paints, Clear erases the pixels under the stroke.
         */
        fun DrawScope.drawPath(
            value: PathStyle,
            path: Path,
            mode: BrushMode
        ) {
            drawPath(
                path,
                style = Stroke(
                    width = value.strokeWidth,
                    cap = StrokeCap.Round,
                    join = StrokeJoin.Round,
                ),
                color = if (value.mode != BrushMode.Draw) Color.Transparent else {
                    value.color
                },
                blendMode = if (mode == BrushMode.Draw) {
                    BlendMode.SrcOver
                } else {
                    BlendMode.Clear
                }
            )
        }

        /**
         * Width and height come packed in targetResolution. A FileNotFoundException is only
         * logged, and the File is still returned.
         */
        fun saveBitmapToFile(
            bitmap: Bitmap,
            targetResolution: Long,
            targetFilePath: String
        ): File {
            val newFile = File(targetFilePath)

            try {
                val outputStream = FileOutputStream(newFile)
                val scaledPixel = bitmap.scale(
                    (targetResolution shr 32).toInt(),
                    (targetResolution and 0xFFFFFFFF).toInt(),
                )
                scaledPixel.compress(
                    Bitmap.CompressFormat.PNG,
                    100,
                    outputStream
                )
                outputStream.flush()
                outputStream.close()
            } catch (e: FileNotFoundException) {
                Timber.e(e.message)
            }

            return newFile
        }
    }
}
