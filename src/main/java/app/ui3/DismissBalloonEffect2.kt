/*
 * Dismisses the balloon only while visibleState is true, clearing it first so later calls do
 * nothing.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import com.skydoves.balloon.compose.BalloonWindow

suspend fun DismissBalloonEffect2(balloon: BalloonWindow, visibleState: MutableState<Boolean>) {
    if (visibleState.value) {
        visibleState.value = false
        balloon.dismiss()
    }
}
