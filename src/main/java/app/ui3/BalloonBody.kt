/*
 * Invokes the balloon content lambda with the given window as its receiver.
 */
package app.ui3

import androidx.compose.runtime.Composable
import com.skydoves.balloon.compose.BalloonWindow

@Composable
fun BalloonBody(
    content: @Composable BalloonWindow.() -> Unit,
    balloonWindow: BalloonWindow
) {
    content(balloonWindow)
}
