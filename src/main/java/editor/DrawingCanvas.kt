/*
 * Draws a picture with a mask of strokes over it and turns taps and drags into strokes stored in
 * the DrawingState. Touch positions are divided by the measured box size, so strokes are fractions
 * of the picture; when drawn they are multiplied back by the canvas size and stay in place at any
 * size. A drag collects points in local state and becomes a stroke only when it ends or is
 * cancelled; until then it is drawn as an extra, uncommitted stroke. The slider sets the brush
 * size that the next stroke takes.
 */
package editor

import android.graphics.BitmapFactory
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.Stroke as StrokeStyle
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import app.theme.AppColors
import canvas.CanvasController
import canvas.CanvasMode
import canvas.DrawingState
import canvas.Stroke
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The brush size slider of the drawing screens (1 to 100). */
@Composable
fun BrushSizeSlider(
    mode: CanvasMode,
    brushSize: Float,
    enabled: Boolean,
    modifier: Modifier,
    onBrushSizeChange: (Float) -> Unit,
    onBrushSizeChangeFinished: () -> Unit,
) {
    // Thumb and track use the accent colour in draw mode and the hint colour in any other mode.
    androidx.compose.material.Slider(
        value = brushSize,
        onValueChange = onBrushSizeChange,
        modifier = modifier,
        enabled = enabled,
        valueRange = 1f..100f,
        onValueChangeFinished = onBrushSizeChangeFinished,
        colors = androidx.compose.material.SliderDefaults.colors(
            thumbColor = if (mode == CanvasMode.Draw) AppColors.accent else AppColors.hint,
            activeTrackColor = if (mode == CanvasMode.Draw) AppColors.accent else AppColors.hint,
        ),
    )
}

/**
 * The picture at [imageUrl] (a file path) across the width, with the strokes of [drawingState]
 * over it while [isMaskVisible]; a finger draws or erases a stroke in the state's mode unless the
 * state is locked. Strokes are kept as fractions of the picture's size.
 */
@Composable
fun DrawingCanvas(
    drawingState: DrawingState,
    controller: CanvasController,
    imageUrl: String,
    isMaskVisible: Boolean,
    onSizeChanged: (IntSize) -> Unit,
) {
    // Decodes the file off the main thread; the value starts null, and a new path restarts
    // decoding.
    val image by produceState<ImageBitmap?>(null, imageUrl) {
        // A file that cannot be decoded leaves the value null.
        value = withContext(Dispatchers.IO) { BitmapFactory.decodeFile(imageUrl)?.asImageBitmap() }
    }
    // Nothing is drawn until the bitmap is ready, and nothing at all if decoding failed.
    val picture = image ?: return
    // The latest measured size, read by fraction; zero before the first layout.
    val size = remember { mutableStateOf(IntSize.Zero) }
    // The points of the drag in progress; null when no drag is running.
    val drawing = remember { mutableStateOf<List<Offset>?>(null) }
    // Divides by the box size, e.g. a touch at (300, 150) in a 600×400 box gives (0.5, 0.375).
    fun fraction(o: Offset) = Offset(o.x / size.value.width, o.y / size.value.height)
    fun finish() {
        // Returns at once when no drag is active, so a second end or cancel adds nothing.
        val points = drawing.value ?: return
        // Cleared first, so the preview is not drawn again beside the committed stroke.
        drawing.value = null
        drawingState.isBrushActive = false
        if (points.isNotEmpty()) {
            // The width is brush size / 400 as a fraction of the picture width, e.g. size 40 gives
            // 0.1, which draws 60 px wide on a 600 px picture.
            drawingState.addStroke(Stroke(points, drawingState.brushSize.floatValue / 400f, drawingState.mode))
        }
    }
    // Both gesture blocks are keyed on this value, so locking or unlocking restarts them.
    val locked = drawingState.isLocked
    // The height follows the bitmap's ratio, e.g. 1200×800 gives 1.5, so a 600 px wide box is 400
    // px tall.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(picture.width.toFloat() / picture.height)
            .onSizeChanged { size.value = it; onSizeChanged(it) }
            .pointerInput(locked) {
                // A tap becomes a one-point stroke at once.
                if (!locked) detectTapGestures { drawingState.addStroke(Stroke(listOf(fraction(it)), drawingState.brushSize.floatValue / 400f, drawingState.mode)) }
            }
            .pointerInput(locked) {
                // Each move builds a new list with the added point, so the state changes and the
                // preview redraws.
                if (!locked) detectDragGestures(
                    onDragStart = { drawingState.isBrushActive = true; drawing.value = listOf(fraction(it)) },
                    onDrag = { change, _ -> drawing.value = drawing.value.orEmpty() + fraction(change.position) },
                    onDragEnd = { finish() },
                    onDragCancel = { finish() },
                )
            },
    ) {
        // The picture is scaled to the whole box; the box has the bitmap's aspect ratio, so the
        // picture is not distorted.
        Canvas(Modifier.fillMaxSize()) { drawImage(picture, dstSize = IntSize(this.size.width.toInt(), this.size.height.toInt())) }
        // The strokes have a layer of their own, so an erasing stroke clears strokes, not the picture.
        if (isMaskVisible && !drawingState.isComparing) Canvas(Modifier.fillMaxSize().graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)) {
        // The drag in progress is drawn after the stored strokes, with the current brush size and
        // mode.
        val strokes = drawingState.strokes.value + listOfNotNull(drawing.value?.let { Stroke(it, drawingState.brushSize.floatValue / 400f, drawingState.mode) })
        for (stroke in strokes) {
            val path = Path()
            // Points are scaled back to pixels; the first starts the path and the rest are joined
            // by lines.
            stroke.points.forEachIndexed { i, p ->
                if (i == 0) path.moveTo(p.x * this.size.width, p.y * this.size.height) else path.lineTo(p.x * this.size.width, p.y * this.size.height)
            }
            // A one-point path has no length, so a 0.5 px segment is added for the round cap to
            // draw a dot.
            if (stroke.points.size == 1) path.lineTo(stroke.points[0].x * this.size.width + 0.5f, stroke.points[0].y * this.size.height)
            // Draw strokes replace layer pixels with half-transparent accent (Src, so overlapping
            // strokes don't darken); erase strokes use Clear and wipe earlier strokes on the
            // layer, so stroke order decides the result.
            drawPath(
                path,
                color = if (stroke.mode == CanvasMode.Draw) AppColors.accent.copy(alpha = 0.5f) else Color.Transparent,
                style = StrokeStyle(width = stroke.width * this.size.width, cap = StrokeCap.Round, join = StrokeJoin.Round),
                blendMode = if (stroke.mode == CanvasMode.Draw) BlendMode.Src else BlendMode.Clear,
            )
        }
        }
    }
}
