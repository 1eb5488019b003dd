/*
 * Renders BalloonMessage with the given theme, text, states and line limit, forcing a
 * right-to-left layout direction around it.
 */
package app.ui3

import K3.b_2.b_3
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

@Composable
fun BalloonBodyContent(
    theme: b_3,
    text: String,
    popupState: MutableState<Boolean>,
    visibleState: MutableState<Boolean>,
    maxLines: Int
) {
    // The override reaches only composables inside this block; callers keep their own direction.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl
    ) {
        BalloonMessage(theme, text, popupState, visibleState, maxLines)
    }
}
