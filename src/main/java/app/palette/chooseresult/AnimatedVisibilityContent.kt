/*
 * Renders a circular icon button with a ButtonBackground fill, for use as the content function of
 * an AnimatedVisibility block. Its content is a LabelText for the given title and icon resources,
 * and the click handler that forwards to onDismiss is kept in the composition's remembered slots.
 */
package app.palette.chooseresult

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.theme.ButtonBackground

class AnimatedVisibilityContent(
    val titleRes: Int,
    val iconRes: Int,
    val onDismiss: () -> Unit
): Function3<AnimatedVisibilityScope,Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int
    ) {
        val content: @Composable () -> Unit = {
        composer.startReplaceGroup(-2009822817)
        val dismissChanged = composer.changed(onDismiss)
        var onClick = composer.rememberedValue()
        if (dismissChanged || onClick === Composer.Empty) {
            onClick = { onDismiss() }
            composer.updateRememberedValue(onClick)
        }
        composer.endReplaceGroup()
        IconButton(
            onClick as () -> Unit,
            Modifier.background(ButtonBackground, CircleShape),
            false,
            null,
            LabelText(titleRes, iconRes) as @Composable () -> Unit
        )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
