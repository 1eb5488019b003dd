/*
 * Shows a bottom sheet in its own window, drawn over a scrim. ViraBottomSheet forwards to
 * ViraBottomSheetLayout and dismisses through the wrapper's hide(). The layout puts a scrim and a
 * draggable Surface inside ShowSheetPopupHost, which creates a ViraBottomSheetWindow once and
 * shows it while composed. The Surface's offset comes from the anchored draggable state: each
 * measurement updates its anchors, drags feed raw deltas, and a release settles it. Each of the
 * three dismissal paths reports onDismissRequest only when the state ends at Hidden.
 */
package bottomsheet

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import java.util.UUID
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

@Composable
private fun drawScrim(
    color: Color, isDragGesture: Boolean, onDismissRequest: () -> Unit, visible: Boolean
) {
    // With an unspecified color nothing is drawn and no outside tap is caught.
    if (color != Color.Unspecified) {
        // The fade factor goes from 0 to 1 and is multiplied into the color's own alpha; for
        // example, a 0.32-alpha color at half fade draws at 0.16.
        val alpha by animateFloatAsState(
            targetValue = if (visible) 1f else 0f,
            animationSpec = tween(), label = "scrimColor"
        )
        // Taps dismiss only while the sheet is visible and gestures are on; keying on the callback
        // restarts detection when it changes.
        val dismissSheet = if (visible && isDragGesture) {
            Modifier.pointerInput(onDismissRequest) { detectTapGestures { onDismissRequest() } }
        } else Modifier
        Canvas(
            Modifier
                .fillMaxSize()
                .then(dismissSheet)
        ) {
            drawRect(color = color.copy(alpha = color.alpha * alpha))
        }
    }
}

@Composable
fun ViraBottomSheet(
    sheetState: ViraBottomSheetState,
    modifier: Modifier = Modifier,
    gesturesEnabled: Boolean = true,
    shadowEnabled: Boolean = true,
    peekHeight: Dp = ViraBottomSheetDefaults.PeekHeight,
    shape: Shape = ViraBottomSheetDefaults.ExpandedShape,
    containerColor: Color = ViraBottomSheetDefaults.ContainerColor,
    contentColor: Color = contentColorFor(containerColor),
    scrimColor: Color = ViraBottomSheetDefaults.ScrimColor,
    dragHandle: (@Composable () -> Unit)? = null,
    sheetProperties: SheetProperties = ViraBottomSheetDefaults.properties(),
    onBackPressed: () -> Unit = {},
    content: @Composable ( ) -> Unit
) {

    // Dismissing through the wrapper updates its isHiding and isVisible; the layout itself sees
    // only the inner BottomSheetState.
    ViraBottomSheetLayout(
        onDismissRequest = { sheetState.hide() },
        modifier = modifier,
        sheetState = sheetState.bottomSheetState,
        shadowEnabled = shadowEnabled,
        gesturesEnabled = gesturesEnabled,
        containerColor = containerColor,
        contentColor = contentColor,
        scrimColor = scrimColor,
        peekHeight = peekHeight,
        shape = shape,
        dragHandle = dragHandle,
        sheetProperties = sheetProperties,
        onBackPressed = onBackPressed,
        content = content
    )
}


@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
internal fun ViraBottomSheetLayout(
    onDismissRequest: () -> Unit,
    modifier: Modifier,
    gesturesEnabled: Boolean,
    shadowEnabled: Boolean,
    sheetState: BottomSheetState,
    peekHeight: Dp,
    shape: Shape,
    containerColor: Color,
    contentColor: Color,
    scrimColor: Color,
    dragHandle: (@Composable () -> Unit)?,
    sheetProperties: SheetProperties,
    onBackPressed: () -> Unit,
    content: @Composable ( ) -> Unit
) {
    // Jobs launched here are cancelled when this composable leaves composition.
    val scope = rememberCoroutineScope()
    // invokeOnCompletion also runs when the hide is cancelled, so the Hidden check decides: an
    // interrupted hide reports nothing.
    val animateToDismiss: () -> Unit = {
        scope.launch { sheetState.hide() }.invokeOnCompletion {
            if (sheetState.anchoredDraggableState.currentValue == ViraBottomSheetValue.Hidden) {
                onDismissRequest()
            }
        }
    }
    // A release that settles back to a shown anchor reports nothing; only a settle ending at
    // Hidden dismisses.
    val settleToDismiss: (velocity: Float) -> Unit = { velocity ->
        scope.launch { sheetState.settleToDismiss(velocity) }.invokeOnCompletion {
            if (sheetState.anchoredDraggableState.currentValue == ViraBottomSheetValue.Hidden) {
                onDismissRequest()
            }
        }
    }

    // The window's own dismiss request animates the hide first and reports dismissal only once the
    // sheet rests at Hidden.
    ShowSheetPopupHost(
        properties = sheetProperties,
        onDismissRequest = {
            scope.launch { sheetState.hide() }.invokeOnCompletion {
                if (sheetState.anchoredDraggableState.currentValue == ViraBottomSheetValue.Hidden) {
                    onDismissRequest()
                }
            }
        },
        onBackPressed = onBackPressed
    ) {
        Box(Modifier.fillMaxSize()) {
            // Visibility uses the target value, so the scrim starts fading and stops catching taps
            // as soon as a hide begins.
            drawScrim(
                color = scrimColor,
                isDragGesture = gesturesEnabled,
                onDismissRequest = animateToDismiss,
                visible = sheetState.anchoredDraggableState.targetValue != ViraBottomSheetValue.Hidden
            )
            // The layout step comes before the offset so anchors are updated from this measurement
            // before placement reads the offset.
            Surface(
                modifier = modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .heightIn(min = peekHeight)
                    .layout { measurable, constraints ->
                        // The anchors follow the sheet's measured height, before the offset reads them.
                        val placeable = measurable.measure(constraints)
                        // The container's max height and the sheet's measured height feed the
                        // anchors, so a content size change moves them.
                        sheetState.updateAnchors(constraints.maxHeight.toFloat(), placeable.height.toFloat())
                        layout(placeable.width, placeable.height) { placeable.place(0, 0) }
                    }
                    .offset {
                        // requireOffset throws while no offset exists, so this relies on the
                        // anchors set during measurement.
                        IntOffset(0, sheetState.anchoredDraggableState.requireOffset().roundToInt())
                    }
                    .draggable(
                        state = rememberDraggableState { delta ->
                            sheetState.anchoredDraggableState.dispatchRawDelta(delta)
                        },
                        orientation = Orientation.Vertical,
                        enabled = gesturesEnabled,
                        onDragStopped = { velocity -> settleToDismiss(velocity) }
                    ),
                shape = shape,
                color = containerColor,
                contentColor = contentColor,
                shadowElevation = if (shadowEnabled) BottomSheetDefaults.Elevation else 0.dp
            ) {
                // A null drag handle adds nothing above the content.
                Column {
                    dragHandle?.invoke()
                    content()
                }
            }
        }
    }

    // Show waits for an Expanded anchor, and keying on sheetState runs it once per state, so later
    // anchor updates do not repeat it.
    if (sheetState.anchoredDraggableState.anchors.hasAnchorFor(ViraBottomSheetValue.Expanded)) {
        LaunchedEffect(sheetState) {
            sheetState.show()
        }
    }
}


@Composable
private fun ShowSheetPopupHost(
    properties: SheetProperties,
    onDismissRequest: () -> Unit,
    onBackPressed: () -> Unit,
    content: @Composable ( ) -> Unit
) {
    val view = LocalView.current
    // rememberSaveable keeps the same UUID for the window across recreation.
    val id = rememberSaveable { UUID.randomUUID() }
    val parentComposition = rememberCompositionContext()
    // The window is built once, so it reads content through this State to render the latest
    // lambda.
    val currentContent = rememberUpdatedState(content)
    val layoutDirection = LocalLayoutDirection.current
    // With no keys, properties, callbacks and view are taken from the first composition only;
    // later values do not reach the window.
    val sheetWindow = remember {
        ViraBottomSheetWindow(properties, onDismissRequest, onBackPressed, view, id).apply {
            setCustomContent(parent = parentComposition) {
                SheetContentComposable(currentContent)
            }
        }
    }

    // The window is shown with the layout direction from the first run; on disposal its
    // composition is disposed before it is dismissed.
    DisposableEffect(sheetWindow) {
        sheetWindow.show(layoutDirection)
        onDispose {
            sheetWindow.disposeComposition()
            sheetWindow.dismiss()
        }
    }
}
