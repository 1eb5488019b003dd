/*
 * Dismisses the balloon only when the visible flag is true, resetting the flag first.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import com.skydoves.balloon.compose.BalloonWindow

fun DismissBalloonEffect(
    balloonWindow: BalloonWindow,
    visibleState: MutableState<Boolean>
) {
    if (visibleState.value) {
        visibleState.value = false
        balloonWindow.dismiss()
    }
}
