/*
 * Builds the interactive canvas inside a square parent. It loads the image with coil's AsyncImage,
 * zooms and pans it through a graphics layer, and feeds pointer gestures into the strokes of
 * brushState. A transform gesture cancels the current stroke and blocks drawing until that gesture
 * ends. Layout callbacks report the canvas size to the caller and give the Magnifier its width and
 * corner. The brush preview fades in and out following the visibility state shared with
 * brushSettingsPanel.
 */
package app.brush.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.drawing.BrushableCallbacks
import app.drawing.CanvasState
import app.drawing.drawingCanvas
import app.gestures.transformGestures
import app.magnifier.Magnifier
import coil.compose.AsyncImage

/**
 * aspectRatio and visibleState are the same state objects held by brushSettingsPanel, so changes
 * made here are seen there and the reverse.
 */
class BrushPreviewBox(
    private val brushState: CanvasState,
    private val updateViewSize: (IntSize) -> Unit,
    private val aspectRatio: MutableFloatState,
    private val imagePath: String,
    private val colorMode: BrushableCallbacks?,
    private val selected: Boolean,
    private val visibleState: MutableState<Boolean>,
) {
    /**
     * The scope is taken as an argument so that align can place the canvas, the preview and the
     * magnifier inside the parent box.
     */
    @Composable
    operator fun invoke(boxScope: BoxWithConstraintsScope) {
        with(boxScope) {
            val visible by visibleState
            val canvasPosition = remember { mutableStateOf(Offset.Unspecified) }
            val viewSize = remember { mutableStateOf(IntSize.Zero) }
            val graphicsLayer = rememberGraphicsLayer()
            val magnifierSize = remember { mutableIntStateOf(0) }
            // The margin beyond the magnifier's width is a third of that width. For example, a
            // 300px magnifier gives a limit of 400px.
            val magnifierThird = remember(magnifierSize.intValue) { magnifierSize.intValue / 3 }
            // The magnifier sits at the top start unless the touch point is under that corner
            val magnifierAtStart = remember(brushState.touchPosition) {
                // For example, with a 300px magnifier, a touch at (350, 120) lies under the corner
                // and moves the magnifier to TopEnd, while a touch at (450, 120) keeps it at
                // TopStart. Until the canvas has been positioned, it always stays at the start.
                derivedStateOf {
                    val limit = (magnifierSize.intValue + magnifierThird).toFloat()
                    val position = brushState.touchPosition
                    !(canvasPosition.value.isSpecified && position.x < limit && position.y < limit)
                }
            }
            val magnifierAlignment = remember(magnifierAtStart.value) {
                if (magnifierAtStart.value) Alignment.TopStart else Alignment.TopEnd
            }
            // For example, ratio 1.5 fills the width with height = width / 1.5, ratio 0.75 fills
            // the height with width = 0.75 × height, and ratio 0 gives a square that fills the
            // box.
            val canvasModifier = remember(aspectRatio.floatValue) {
                if (aspectRatio.floatValue > 1f) {
                    Modifier.fillMaxWidth().aspectRatio(aspectRatio.floatValue)
                } else if (aspectRatio.floatValue > 0f) {
                    Modifier.fillMaxHeight().aspectRatio(aspectRatio.floatValue)
                } else {
                    Modifier.fillMaxSize().aspectRatio(1f)
                }
            }
            val drawingAllowed = remember { mutableStateOf(true) }
            val panOffset = remember { mutableStateOf(Offset.Zero) }
            val zoom = remember { mutableFloatStateOf(1f) }
            // Translation of the zoomed image, following the pan offset
            val translation = remember(zoom.floatValue, panOffset.value) {
                // For example, zoom 2 and panOffset (10, -5) give a translation of (-20, 10).
                Offset(zoom.floatValue * -panOffset.value.x, zoom.floatValue * -panOffset.value.y)
            }
            Box(
                canvasModifier
                    .align(Alignment.Center)
                    .onGloballyPositioned { coordinates ->
                        viewSize.value = coordinates.size
                        updateViewSize(coordinates.size)
                        // Here the position is only tested for being specified, as a sign that the
                        // canvas has been laid out for magnifier placement.
                        canvasPosition.value = coordinates.positionInRoot()
                    }
                    .drawWithLayer(graphicsLayer),
                contentAlignment = Alignment.Center,
            ) {
                // A transform gesture first multiplies the zoom and then subtracts pan divided by
                // the new zoom. For example, going from zoom 1 to 2 with a pan of (40, 0) sets
                // panOffset.x to -20, which gives translationX = 40, so the image follows the
                // finger. Stroke calls are made only while this box is selected and no transform
                // gesture has happened.
                AsyncImage(
                    model = imagePath,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .clipToBounds()
                        .transformGestures(
                            onGesture = { pan: Offset, gestureZoom: Float ->
                                brushState.cancelStroke()
                                drawingAllowed.value = false
                                zoom.floatValue *= gestureZoom
                                panOffset.value -= pan / zoom.floatValue
                            },
                            onGestureStart = { position: Offset ->
                                if (selected && drawingAllowed.value) brushState.startStroke(position)
                            },
                            onDrag = { position: Offset ->
                                if (selected && drawingAllowed.value) brushState.addToStroke(position)
                            },
                            onGestureEnd = {
                                if (selected && drawingAllowed.value) brushState.endStroke()
                                drawingAllowed.value = true
                            },
                        )
                        .graphicsLayer {
                            // By default the layer scales about its centre, before the translation
                            // is applied.
                            scaleX = zoom.floatValue
                            scaleY = zoom.floatValue
                            translationX = translation.x
                            translationY = translation.y
                        }
                        .drawingCanvas(brushState, colorMode),
                )
            }
            // Visibility comes from visibleState, which the settings panel sets when the size or
            // type changes.
            AnimatedVisibility(
                visible = visible,
                modifier = Modifier.align(Alignment.BottomCenter),
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                drawBrushPreview(brushState)
            }
            // Magnifier over the touch point, only while the image is not zoomed
            if (brushState.magnifierVisible.value && zoom.floatValue == 1f) {
                // It gets the same graphicsLayer that is passed to drawWithLayer on the canvas
                // box. It reports its width into magnifierSize, which decides the corner it sits
                // in.
                Magnifier(
                    viewSize.value.width,
                    viewSize.value.height,
                    zoom.floatValue,
                    graphicsLayer,
                    brushState.touchPosition,
                    Modifier
                        .align(magnifierAlignment)
                        .onGloballyPositioned { magnifierSize.intValue = it.size.width },
                    0.dp,
                )
            }
        }
    }
}
