/*
 * Slides the header content into view when an AnimatedVisibility shows it. The slide is a 200 ms
 * linear vertical move, handed to EnterAnimation with no delay.
 */
package app.ui2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.IntOffset
import archive.detail.ActionInvoker
import app.ui.animation.EnterAnimation

class AnimatedContentSlot(
    val style: ActionInvoker,
    val tabOffset: Boolean,
    val isTMactive: Boolean
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        val modifier = tween<IntOffset>(durationMillis = 200, easing = LinearEasing)
        // The slide starts half the content's height away, so a 120 px header begins 60 px off.
        // remember keeps one lambda across recompositions.
        val noinline = remember { { fullHeight: Int -> fullHeight / 2 } }
        EnterAnimation(0L, slideInVertically(modifier, noinline)) {
            HeaderContent(style, tabOffset, isTMactive)()
        }
    }
}
