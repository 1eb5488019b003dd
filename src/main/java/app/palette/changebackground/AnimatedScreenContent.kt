/*
 * Shows the background option list with a vertical expand and shrink animation, and hides it while
 * the software keyboard is open. The keyboard flag is local remembered state that the observer
 * callback updates, and SampleListContent draws the list itself.
 */
package app.palette.changebackground

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import app.ui.actions.ActionDispatcher

@Composable
fun AnimatedScreenContent(
    state: PaletteChangeBackgroundActionScreenState,
    actionDispatcher: ActionDispatcher
) {
    // Remembered so the flag survives recomposition; reading it below makes the animation react
    // when the observer changes it.
    val isKeyboardOpen = remember { mutableStateOf(false) }
    KeyboardVisibilityObserver { isKeyboardOpen.value = it }

    // The option list is hidden while the keyboard is open.
    val shouldAnimate = state.isOptionListVisible && !isKeyboardOpen.value

    // Both transitions take 150 ms. Entering starts at half the content height and grows from the
    // bottom edge, while exiting shrinks toward the top.
    AnimatedVisibility(
        visible = shouldAnimate,
        enter = expandVertically(
            animationSpec = tween(durationMillis = 150, easing = FastOutLinearInEasing),
            expandFrom = Alignment.Bottom,
            initialHeight = { it / 2 }
        ),
        exit = shrinkVertically(
            animationSpec = tween(durationMillis = 150, easing = FastOutLinearInEasing),
            shrinkTowards = Alignment.Top
        )
    ) {
        SampleListContent(state, actionDispatcher)
    }
}
