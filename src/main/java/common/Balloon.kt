/*
 * Shows a tooltip popup under an anchor composable while the anchor asks for it. Each composition
 * of Balloon clears the request flag, runs the anchor content (which may call showAlignBottom),
 * and then draws BalloonPopup if there was a request and no tap has hidden it. BalloonPopup turns
 * the horizontal alignment into a popup corner and applies the arrow shift. The tap flag is
 * Compose state and outlives recompositions; the request flag is a plain field rebuilt on every
 * pass.
 */
package common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import app.theme.AppColors
import balloon.ArrowOffset

/**
 * What the anchor content of a [Balloon] can ask of it. The balloon shows while the content calls
 * [showAlignBottom] in its composition (under the anchor); a tap on it hides it until the content
 * stops asking for it once.
 */
class BalloonWindow internal constructor() {
    /**
     * A plain field, not state: it is set inside the content call and read straight after, in the
     * same composition.
     */
    internal var requested = false
    /**
     * Compose state, so a tap recomposes and hides the popup; it stays true until a composition
     * passes without a request.
     */
    internal var dismissedByUser by mutableStateOf(false)

    fun showAlignBottom() {
        requested = true
    }
}

/**
 * A tooltip balloon with [text] under [content]. [horizontalPadding] and [verticalPadding] (dp)
 * keep it off the screen edge and the anchor, [alignment] picks the side it lines up with and
 * [arrowPosition] moves it sideways by that many pixels; a tap on it or outside it hides it and
 * calls [onDismissRequest].
 */
@Composable
fun Balloon(
    text: String,
    onDismissRequest: () -> Unit,
    horizontalPadding: Int = 0,
    verticalPadding: Int = 0,
    alignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    arrowPosition: ArrowOffset? = null,
    content: @Composable BalloonWindow.() -> Unit,
) {
    // Remembered, so the tap flag survives recompositions.
    val window = remember { BalloonWindow() }
    Box {
        // Cleared before the content runs, so only a showAlignBottom call in this composition
        // counts.
        window.requested = false
        window.content()
        // A pass without a request re-arms the balloon, so a later request shows it again after an
        // earlier tap.
        if (!window.requested && window.dismissedByUser) window.dismissedByUser = false
        // An empty text never shows a popup.
        if (window.requested && !window.dismissedByUser && text.isNotEmpty()) {
            BalloonPopup(text, alignment, arrowPosition, horizontalPadding, verticalPadding) {
                // Set before the callback, so the popup stays hidden while the anchor keeps
                // asking.
                window.dismissedByUser = true
                onDismissRequest()
            }
        }
    }
}

/**
 * The balloon itself: [text] on the tooltip colours, under the anchor on the [alignment] side and
 * moved sideways by [arrowOffset] pixels; a tap on it or outside it calls [onDismiss].
 */
@Composable
internal fun BalloonPopup(
    text: String,
    alignment: Alignment.Horizontal,
    arrowOffset: ArrowOffset?,
    horizontalPadding: Int,
    verticalPadding: Int,
    onDismiss: () -> Unit,
) {
    val popupAlignment = when (alignment) {
        Alignment.Start -> Alignment.BottomStart
        Alignment.End -> Alignment.BottomEnd
        else -> Alignment.BottomCenter
    }
    val shift = arrowOffset?.offsetPx?.toInt() ?: 0
    // The shift is positive for End and negated for any other alignment, e.g. 20 gives x = 20 at
    // End and x = -20 at Start or centre.
    Popup(
        alignment = popupAlignment,
        offset = IntOffset(if (alignment == Alignment.End) shift else -shift, 0),
        onDismissRequest = onDismiss,
    ) {
        // The outer padding lies outside the background and spaces the bubble from edges and
        // anchor; the clickable covers only the bubble, and the inner 12 dp pads the text inside
        // it.
        Text(
            text = text,
            modifier = Modifier
                .padding(horizontal = horizontalPadding.dp, vertical = verticalPadding.dp)
                .background(AppColors.tooltipBackground, RoundedCornerShape(8.dp))
                .clickable { onDismiss() }
                .padding(12.dp),
            color = AppColors.tooltipText,
            style = MaterialTheme.typography.body2,
        )
    }
}
