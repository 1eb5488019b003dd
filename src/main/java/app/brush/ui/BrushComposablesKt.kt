/*
 * Draws a circular preview of the brush and the settings panel that hosts the drawing canvas. The
 * preview circle's diameter is the brush size read as pixels, and it is filled with the brush
 * colour at the brush alpha only in Draw mode. The panel keeps a saveable aspect ratio and a
 * preview-visibility flag. It resets the ratio when the image path changes and shows the preview
 * when the brush size or brush type changes. It then lays out a square box and passes these states
 * to BrushPreviewBox.
 */
package app.brush.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.drawing.BrushableCallbacks
import app.drawing.BrushMode
import app.drawing.CanvasState
import app.ui.AppColors

/**
 * Circular preview of the current brush size, filled with the brush colour
 * while in draw mode.
 */
@Composable
fun drawBrushPreview(
    brushState: CanvasState,
    modifier: Modifier = Modifier,
) {
    // Density turns the brush size, read as pixels, into dp, so the circle is as wide on screen as
    // a stroke of that size.
    val density = LocalDensity.current
    // Keyed on mode, colour and alpha, so the fill follows each of them.
    val fillModifier = remember(brushState.mode, brushState.color, brushState.alpha) {
        if (brushState.mode == BrushMode.Draw) {
            Modifier.background(brushState.color.copy(alpha = brushState.alpha), RectangleShape)
        } else {
            Modifier
        }
    }
    val brushSize = brushState.brushSize
    // The padding above and below is half the brush size. For example, brush size 40f at density 2
    // gives a 20.dp circle with 10.dp above and below.
    val verticalPadding = remember(brushSize.floatValue) {
        with(density) { (brushSize.floatValue / 2).toDp() }
    }
    val diameter = remember(brushSize.floatValue) {
        with(density) { brushSize.floatValue.toDp() }
    }
    Column(modifier) {
        Box(
            Modifier
                .padding(horizontal = 0.dp, vertical = verticalPadding)
                .size(diameter)
                .clip(CircleShape)
                .border(1.dp, Color.LightGray, CircleShape)
                .then(fillModifier)
        )
        // A fixed 48.dp gap below the circle, whatever the brush size.
        Spacer(Modifier.height(48.dp))
    }
}

@Composable
fun brushSettingsPanel(
    brushState: CanvasState,
    callbacks: BrushableCallbacks?,
    imagePath: String,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    updateViewSize: (IntSize) -> Unit,
) {
    // A ratio of 0 means no ratio is known yet; BrushPreviewBox then lays out a square canvas.
    // rememberSaveable keeps both values across configuration changes.
    val aspectRatio = rememberSaveable { mutableFloatStateOf(0f) }
    val previewVisible = rememberSaveable { mutableStateOf(brushState.mode == BrushMode.Draw) }
    var lastBrushSize = remember { brushState.brushSize.floatValue }
    LaunchedEffect(imagePath) {
        // A new image path sets the canvas back to the square layout until a new ratio is written.
        aspectRatio.floatValue = 0f
    }
    // The effect restarts on each size change, and the preview is shown only when the new size
    // differs from the recorded one.
    LaunchedEffect(brushState.brushSize.floatValue) {
        if (brushState.brushSize.floatValue != lastBrushSize) {
            lastBrushSize = brushState.brushSize.floatValue
            previewVisible.value = true
        }
    }
    // This is keyed on brush type, but visibility follows the mode, so a type change outside Draw
    // mode hides the preview.
    LaunchedEffect(brushState.brushType) {
        previewVisible.value = brushState.mode == BrushMode.Draw
    }
    BoxWithConstraints(
        modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .background(AppColors.canvasBackground, RectangleShape)
    ) {
        // The box is rebuilt on every composition of this block and invoked with the
        // BoxWithConstraints scope, so its children can align within this square.
        BrushPreviewBox(
            brushState, updateViewSize, aspectRatio, imagePath, callbacks, enabled, previewVisible
        )(this)
    }
}
