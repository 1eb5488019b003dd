/*
 * Renders balloon content in right-to-left layout direction and wires the window's dismiss and
 * click listeners.
 */
package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import com.skydoves.balloon.compose.BalloonWindow

@Composable
fun BalloonOverlay(
    visibleState: MutableState<Boolean>,
    onDismiss: () -> Unit,
    balloonContent: @Composable BalloonWindow.() -> Unit,
    balloonWindow: BalloonWindow
) {
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        BalloonBody(balloonContent, balloonWindow)
    }
    // The effect restarts whenever the visible flag changes. When the flag is true, the effect
    // sets it back to false and dismisses the window.
    LaunchedEffect(visibleState.value) {
        DismissBalloonEffect(balloonWindow, visibleState)
    }
    balloonWindow.setOnBalloonDismissListener(onDismiss)
    // A click anywhere on the balloon dismisses it.
    balloonWindow.setOnBalloonClickListener {
        balloonWindow.dismiss()
    }
}
