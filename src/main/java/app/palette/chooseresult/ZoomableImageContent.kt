/*
 * Builds the Modifier for the currently selected image. Only when enabled and visible are both
 * false and the selected file exists does it return three pointer-input handlers plus a graphics
 * layer, driven by remembered offset and scale state; every other case gets the plain Modifier.
 * Each helper object is cached in the composition and rebuilt only when its keyed inputs report a
 * change. A LaunchedEffect keyed on the derived zoomed flag runs a PinchZoomNotifier.
 */
package app.palette.chooseresult

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import app.ui3.PinchZoomableResetLambda
import app.ui3.PinchZoomableGestureLambda
import app.ui3.PinchZoomableCollectLambda
import app.ui.dialog2.ZoomGraphicsLayerBlock
import app.ui3.PinchZoomNotifier
import java.io.File

class ZoomableImageContent(
    val items: List<ImagePathData>,
    val selectedIndex: State<Int>,
    val enabled: Boolean,
    val visible: Boolean,
    val onZoomChange: (Boolean) -> Unit,
    val expanded: MutableState<Boolean>,
    val onTap: (Boolean, Int) -> Unit,
    val message: MutableState<String>
) : Function2<Composer, Int, Modifier> {

    /**
     * items must hold an entry at selectedIndex.value. Reading that state during composition makes
     * a change of selection rebuild the modifier.
     */
    override fun invoke(composer: Composer, changed: Int): Modifier {
        // The modifier is built by a composable lambda run on the caller's composer.
        val content: @Composable () -> Modifier = {
        composer.startReplaceGroup(541493798)
        val imagePath = items[selectedIndex.value].imagePath
        val fileExists = File(imagePath).exists()

        val modifier: Modifier
        if (!enabled && !visible && fileExists) {
            composer.startReplaceGroup(890806172)
            // onZoomChange is wrapped once and reused until a different callback is passed.
            // Because the wrapper keys the notifier below, a new callback also produces a new
            // notifier.
            val zoomCallbackChanged = composer.changed(onZoomChange)
            var zoomCallbackHolder = composer.rememberedValue()
            if (zoomCallbackChanged || zoomCallbackHolder === Composer.Empty) {
                zoomCallbackHolder = BooleanCallbackWrapper(onZoomChange)
                composer.updateRememberedValue(zoomCallbackHolder)
            }
            val isZoomInProgress = zoomCallbackHolder as (Boolean) -> Unit
            composer.endReplaceGroup()

            composer.startReplaceGroup(890806279)
            // All five inputs key the tap action, and imagePath is among them because it becomes
            // the label written into message. When expanded is false, a tap sets it true, calls
            // onTap(true, index) and sets message to the path; the next tap sets it false and
            // clears message.
            val toggleChanged = composer.changed(expanded) or composer.changed(onTap) or
                composer.changed(selectedIndex) or composer.changed(message) or composer.changed(imagePath)
            var tapActionHolder = composer.rememberedValue()
            if (toggleChanged || tapActionHolder === Composer.Empty) {
                val toggleAction = ToggleStateAction(onTap, selectedIndex, imagePath, expanded, message)
                composer.updateRememberedValue(toggleAction)
                tapActionHolder = toggleAction
            }
            val tapAction = tapActionHolder as () -> Unit
            composer.endReplaceGroup()

            // Pinch-zoom, pan and tap handling for the shown image
            composer.startReplaceGroup(182390990)
            val scope = rememberCoroutineScope()

            // Offset and scale are remembered with no keys, so they survive recompositions and
            // selection changes while this branch stays composed. The offset starts at (1, 1) and
            // the scale at 1.
            var offsetHolder = composer.rememberedValue()
            if (offsetHolder === Composer.Empty) {
                offsetHolder = mutableStateOf(Offset(1f, 1f))
                composer.updateRememberedValue(offsetHolder)
            }
            val offset = offsetHolder as MutableState<Offset>

            var scaleHolder = composer.rememberedValue()
            if (scaleHolder === Composer.Empty) {
                scaleHolder = mutableFloatStateOf(1f)
                composer.updateRememberedValue(scaleHolder)
            }
            val scale = scaleHolder as MutableFloatState

            // Offset negated and multiplied by the current zoom
            val translationChanged = composer.changed(offset.value) or composer.changed(scale.floatValue as Any?)
            var translationHolder = composer.rememberedValue()
            if (translationChanged || translationHolder === Composer.Empty) {
                val scaled = Offset(-offset.value.x * scale.floatValue, -offset.value.y * scale.floatValue)
                composer.updateRememberedValue(scaled)
                translationHolder = scaled
            }
            val translation = translationHolder as Offset

            // 0f while zoomed in, 0.5f otherwise
            val originChanged = composer.changed(scale.floatValue as Any?)
            var originHolder = composer.rememberedValue()
            if (originChanged || originHolder === Composer.Empty) {
                // A scale of 1.5 stores 0f; a scale of exactly 1 or below stores 0.5f.
                originHolder = if (scale.floatValue > 1f) 0f else 0.5f
                composer.updateRememberedValue(originHolder)
            }
            val origin = (originHolder as Number).toFloat()

            val zoomedChanged = composer.changed(scale.floatValue as Any?)
            var zoomedHolder = composer.rememberedValue()
            if (zoomedChanged || zoomedHolder === Composer.Empty) {
                // A new derived state is made on every scale change and is read at once. Its value
                // flips only when the scale crosses 1.
                zoomedHolder = derivedStateOf { scale.floatValue > 1f }
                composer.updateRememberedValue(zoomedHolder)
            }
            val zoomed = zoomedHolder as State<Boolean>
            val zoomedValue = zoomed.value

            composer.startReplaceGroup(784221776)
            // Since zoomed is a new object after each scale change, the notifier is rebuilt on
            // every scale change, not only when zoomed flips.
            val effectChanged = composer.changed(isZoomInProgress) or composer.changed(zoomed)
            var effect = composer.rememberedValue()
            if (effectChanged || effect === Composer.Empty) {
                effect = PinchZoomNotifier(isZoomInProgress, zoomed)
                composer.updateRememberedValue(effect)
            }
            composer.endReplaceGroup()
            // Keyed on the Boolean, so the effect restarts only when the scale crosses 1, for
            // example going from 1 to 1.2. A running effect keeps the notifier it captured at
            // launch.
            LaunchedEffect(zoomedValue) { (effect as PinchZoomNotifier).run() }

            val transformModifier = Modifier.pointerInput(Unit, PinchZoomableGestureLambda(scope, offset, scale))

            composer.startReplaceGroup(784222646)
            // scale and offset are the same remembered objects on each pass, so this lambda is
            // normally created once while the branch is composed.
            val zoomGestureChanged = composer.changed(scale) or composer.changed(offset)
            var zoomGesture = composer.rememberedValue()
            if (zoomGestureChanged || zoomGesture === Composer.Empty) {
                zoomGesture = PinchZoomableCollectLambda(scale, offset)
                composer.updateRememberedValue(zoomGesture)
            }
            composer.endReplaceGroup()
            val zoomModifier = transformModifier.pointerInput(Unit, zoomGesture as suspend PointerInputScope.() -> Unit)

            composer.startReplaceGroup(784222898)
            val tapGestureChanged = composer.changed(tapAction)
            var tapGesture = composer.rememberedValue()
            if (tapGestureChanged || tapGesture === Composer.Empty) {
                tapGesture = PinchZoomableResetLambda(tapAction)
                composer.updateRememberedValue(tapGesture)
            }
            composer.endReplaceGroup()
            val tapModifier = zoomModifier.pointerInput(Unit, tapGesture as suspend PointerInputScope.() -> Unit)

            composer.startReplaceGroup(784224459)
            // Translation changes with every scale or offset write, so the layer block is rebuilt
            // after each gesture step. The value of origin changes only when the scale crosses 1.
            val layerChanged = composer.changed(translation) or composer.changed(scale) or composer.changed(origin)
            var layerBlock = composer.rememberedValue()
            if (layerChanged || layerBlock === Composer.Empty) {
                layerBlock = ZoomGraphicsLayerBlock(translation, origin, scale)
                composer.updateRememberedValue(layerBlock)
            }
            composer.endReplaceGroup()
            modifier = tapModifier.graphicsLayer(layerBlock as GraphicsLayerScope.() -> Unit)
            composer.endReplaceGroup()
        } else {
            // In this case none of the remembered state above is composed. When the zoom branch is
            // entered again, offset and scale start over at (1, 1) and 1.
            modifier = Modifier
        }
        composer.endReplaceGroup()
        modifier
        }
        @Suppress("UNCHECKED_CAST")
        return (content as (Composer, Int) -> Modifier)(composer, 0)
    }
}
