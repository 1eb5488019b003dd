/*
 * Animates between the two label variants whenever checked flips. Each target state goes to
 * AnimatedLabelContent: the collapse icon for true, the given icon for false.
 */
package app.meltevex.chat

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

@Composable
internal fun ToggleButtonContent(
    checked: State<Boolean>,
    labelRes: Int,
) {
    AnimatedContent(
        targetState = checked.value,
        content = { targetState ->
            AnimatedLabelContent(
                iconRes = labelRes,
                targetState = targetState,
            )
        },
    )
}
