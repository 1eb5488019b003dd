/*
 * A thin wrapper over AnimatedContent: each new targetState fades in while the previous one fades
 * out, and content is called with the state being drawn, so both states render during the fade.
 */
package sheet

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A sheet's content for [targetState], cross-fading when the state changes while the sheet is open. */
@Composable
fun <T> AnimatedSheetContent(
    targetState: T,
    modifier: Modifier = Modifier,
    content: @Composable (T) -> Unit,
) {
    AnimatedContent(
        targetState = targetState,
        modifier = modifier,
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        label = "sheet content",
    ) { state -> content(state) }
}
