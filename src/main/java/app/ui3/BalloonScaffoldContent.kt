package app.ui3

import app.cyraro.crop.BottomSheetOrBalloonContent
import androidx.compose.ui.Alignment.Horizontal as b_3
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.skydoves.balloon.Balloon.Builder as a_2
import com.skydoves.balloon.compose.Balloon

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
    Balloon(
        Modifier,
        state,
        null,
        {},
        {},
        {
            // The balloon body shows the message laid out right to left.
            BalloonBodyContent(theme, text, popupState, visibleState, maxLines)
        },
        { _ ->
            // Shares visibleState with the body so both parts agree on whether the balloon is
            // showing.
            BottomSheetOrBalloonContent(visibleState, content, onDismiss)
        }
    )
}
