/*
 * Animates the scroll state to its maximum offset, suspending until it ends.
 */
package app.palette.changebackground

import androidx.compose.foundation.ScrollState

suspend fun ActionScreenDelayEffect(
    scrollState: ScrollState
) {
    scrollState.animateScrollTo(scrollState.maxValue)
}
