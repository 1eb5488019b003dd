/*
 * Builds Balloon-library popups in Compose, plus a layout that sizes one content from another's
 * measured width. Both dialog functions set up a remembered balloon builder, keep local visibility
 * state and pass everything on to other composables. LocalizedContent measures in two
 * subcomposition passes.
 */
package app.ui3

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.compose.Balloon
import com.skydoves.balloon.compose.rememberBalloonBuilder

/**
 * Uses the modifier as the balloon's overlay shape, shows the text inside the balloon and puts
 * BalloonOverlay in the anchor slot.
 */
@SuppressLint("ComposableNaming")
@Composable
fun showTextDialog(
    text: String,
    onDismiss: () -> Unit,
    modifier: B9.f_2,
    content: (@Composable () -> Unit)?,
) {
    val builder = rememberBalloonBuilder {
        setOverlayShape(modifier)
    }
    var isVisible by remember { mutableStateOf(false) }

    Balloon(
        builder = builder,
        balloonContent = {
            TitleText(text = text)
        },
        content = {
            BalloonOverlay(isVisible, onDismiss, content)
        },
    )
}

@Composable
fun showChoiceDialog(
    text: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit = {},
    sizeRatio: Int,
    customHeight: Int = 0,
    composable: K3.b_2.b_3 = K3.b_2.a_2.n,
    modifier: B9.f_2 = B9.d_2.a,
    composableAlignment: ArrowPositionRules = ArrowPositionRules.ALIGN_ANCHOR,
    customHeightPercent: Float = 0.5f,
    title: Int = 2131689934,
    content: (@Composable () -> Unit)?,
) {
    // rememberUpdatedState keeps the newest onConfirm in use when a caller passes a new lambda on
    // recomposition, while the builder itself stays remembered.
    val currentOnConfirm by rememberUpdatedState(onConfirm)
    // sizeRatio goes to setWidth and customHeight to setMarginTop unchanged; customHeightPercent
    // positions the arrow along the balloon.
    val builder = rememberBalloonBuilder {
        setArrowPosition(customHeightPercent)
        setArrowPositionRules(composableAlignment)
        setWidth(sizeRatio)
        setMarginTop(customHeight)
        setOverlayShape(modifier)
    }
    var isVisible by remember { mutableStateOf(false) }

    // Forces left-to-right layout direction for everything the dialog composes, whatever the
    // device locale.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        JetpackDialog(
            builder = builder,
            onDismiss = onDismiss,
            composable = composable,
            text = text,
            onConfirm = currentOnConfirm,
            isVisible = isVisible,
            title = title,
            content = content,
        )
    }
}

@Composable
fun LocalizedContent(
    measuredContent: @Composable () -> Unit,
    content: @Composable (Dp) -> Unit,
    modifier: Modifier = Modifier,
) {
    val density = LocalDensity.current

    // Measures the first content unconstrained and hands its width to the second one
    SubcomposeLayout(modifier = modifier) { constraints ->
        val measuredWidth = subcompose(0, measuredContent)[0].measure(Constraints()).width
        // Pixels become Dp through the current density; for example, 300 px at density 2.0 passes
        // 150 dp. This content gets the parent's constraints.
        val contentPlaceable = subcompose(1) {
            content(with(density) { measuredWidth.toDp() })
        }[0].measure(constraints)
        // The layout takes the second content's size and places it at the origin.
        layout(contentPlaceable.width, contentPlaceable.height) {
            contentPlaceable.place(0, 0)
        }
    }
}
