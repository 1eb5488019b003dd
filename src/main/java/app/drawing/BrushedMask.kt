/*
 * Renders a brush mask editor on two stacked full-size canvases and routes brush actions from a
 * CanvasState event stream. The lower canvas draws the mask through state.drawMask and, while
 * drawing is enabled, turns each single-pointer drag into a startStroke, continueStroke and
 * endStroke sequence on the same state. The upper canvas draws a dashed brush outline whose radius
 * follows the current brush size. BrushedMask itself only drains the event stream, while brushable
 * forwards each event to a BrushedMaskController as undo, redo, mode or size calls.
 */
package app.drawing

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

@Composable
fun BrushedMask(state: CanvasState, modifier: Modifier) {
    val density = LocalDensity.current
    // Kept across recompositions and handed to drawMask on each draw of the lower canvas.
    var offset by remember { mutableStateOf(Offset.Unspecified) }
    var path by remember { mutableStateOf(PathHolder(Path())) }
    val brushRadius by remember(state.brushStyle) {
        // Half the brush size, re-derived when the brushStyle value changes; a size of 40 gives a
        // radius of about 20 in the same pixel units.
        derivedStateOf { with(density) { (state.brushStyle.value.size / 2).toDp().toPx() } }
    }
    // Outline stroke built once per density: 1dp wide with 4dp dashes and 3dp gaps, so at density
    // 2 it is 2px wide, 8px on, 6px off.
    val dashed = remember(density) {
        Stroke(
            width = with(density) { 1.dp.toPx() },
            pathEffect = PathEffect.dashPathEffect(
                intervals = floatArrayOf(
                    with(density) { 4.dp.toPx() },
                    with(density) { 3.dp.toPx() },
                ),
                phase = 0f,
            ),
        )
    }
    // Consumes actions from the event channel without handling them
    LaunchedEffect(Unit) {
        state.events.collect { action ->
            when (action) {
                BrushAction.Redo -> Unit
                BrushAction.Undo -> Unit
                is BrushAction.ChangeMode -> Unit
                is BrushAction.ChangeSize -> Unit
            }
        }
    }
    Box(modifier = modifier.background(Color.g, RectangleShape)) {
        Canvas(
            modifier = E4.j_2.d(
                Modifier
                    .fillMaxSize()
                    .background(Color.g, RectangleShape)
                    .clipToBounds()
                    .then(
                        if (state.isDrawingEnabled.value) {
                            // Keyed on Unit, so the gesture loop is not restarted on
                            // recomposition; with drawing disabled the plain Modifier leaves this
                            // canvas without touch handling.
                            Modifier.pointerInput(Unit) {
                                // Every pointer passes the filter; each drag maps to one
                                // startStroke, then continueStroke on every onDrag call, then
                                // endStroke.
                                detectSingleDragGestures(
                                    filter = { true },
                                    onDragStart = { state.startStroke(it) },
                                    onDrag = { state.continueStroke(it) },
                                    onDragEnd = { state.endStroke() },
                                )
                            }
                        } else {
                            Modifier
                        }
                    ),
                state.canvasListener,
            )
        ) {
            state.drawMask(this, path, offset)
        }
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.g, RectangleShape)
                .clipToBounds()
        ) {
            // Drawn in the later canvas, so the dashed outline sits above the mask.
            state.drawBrushOutline(this, dashed, brushRadius)
        }
    }
}

/**
 * Applies each action to the controller until collection is cancelled; with a null controller actions
 * are still consumed but dropped.
 */
suspend fun brushable(state: CanvasState, controller: BrushedMaskController?) {
    state.events.collect { action ->
        when (action) {
            BrushAction.Redo -> controller?.redo()
            BrushAction.Undo -> controller?.undo()
            is BrushAction.ChangeMode -> controller?.setMode(action.mode)
            is BrushAction.ChangeSize -> controller?.setSize(action.size)
        }
    }
}
