/*
 * Shows a tooltip popup under anchor content. Its visibility lives in remembered state that the
 * content switches through show and dismiss on its scope. Unlike Balloon, the popup stays up until
 * it is dismissed and does not depend on a request in each composition; it uses no vertical
 * padding.
 */
package common

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import app.balloon.ViraBalloonScope
import balloon.ArrowOffset

/**
 * A tooltip balloon anchored under [content]: the content shows it through its [ViraBalloonScope];
 * a tap on the balloon or outside it hides it and calls [onDismiss]. [horizontalPadding] (dp) keeps
 * it off the screen edge, [alignment] picks the side it lines up with and [arrowOffset] moves it
 * sideways by that many pixels.
 */
@Composable
fun ViraBalloon(
    text: String,
    onDismiss: () -> Unit,
    horizontalPadding: Int = 0,
    alignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    arrowOffset: ArrowOffset? = null,
    content: @Composable ViraBalloonScope.() -> Unit,
) {
    var visible by remember { mutableStateOf(false) }
    // Remembered, so the content receives the same scope instance in every composition; its
    // methods write the state, which recomposes the Box.
    val scope = remember {
        object : ViraBalloonScope {
            override fun show() {
                visible = true
            }

            override fun dismiss() {
                visible = false
            }
        }
    }
    Box {
        scope.content()
        if (visible) {
            BalloonPopup(text, alignment, arrowOffset, horizontalPadding, 0) {
                // The popup hides itself before it tells the caller.
                visible = false
                onDismiss()
            }
        }
    }
}
