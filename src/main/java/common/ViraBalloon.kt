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
import app.balloon.ViraBalloonScope
import app.theme.AppColors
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
            val popupAlignment = when (alignment) {
                Alignment.Start -> Alignment.BottomStart
                Alignment.End -> Alignment.BottomEnd
                else -> Alignment.BottomCenter
            }
            val shift = arrowOffset?.offsetPx?.toInt() ?: 0
            Popup(
                alignment = popupAlignment,
                offset = IntOffset(if (alignment == Alignment.End) shift else -shift, 0),
                onDismissRequest = {
                    visible = false
                    onDismiss()
                },
            ) {
                Text(
                    text = text,
                    modifier = Modifier
                        .padding(horizontal = horizontalPadding.dp)
                        .background(AppColors.tooltipBackground, RoundedCornerShape(8.dp))
                        .clickable {
                            visible = false
                            onDismiss()
                        }
                        .padding(12.dp),
                    color = AppColors.tooltipText,
                    style = MaterialTheme.typography.body2,
                )
            }
        }
    }
}
