/*
 * Passes state and two composable lambdas to j_2.a: one draws the balloon body from theme, text,
 * states and line limit; the other wraps the caller's content with the visibility state and
 * dismiss callback.
 */
package app.ui3

import K3.b_2.b_3
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import w9.j_2.a_2
import x9.j_2

@Composable
fun BalloonScaffoldContent(
    state: a_2,
    theme: b_3,
    text: String,
    popupState: MutableState<Boolean>,
    visibleState: MutableState<Boolean>,
    maxLines: Int,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit,
) {
    j_2.a(
        null,
        state,
        null,
        null,
        null,
        {
            BalloonBodyContent(theme, text, popupState, visibleState, maxLines)
        },
        {
            BottomSheetOrBalloonContent(visibleState, content, onDismiss)
        }
    )
}
