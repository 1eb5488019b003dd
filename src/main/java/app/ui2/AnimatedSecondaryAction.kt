/*
 * Builds a favorite action: an icon button showing a padded star icon with the localized favorite
 * label, tinted with the stored color. Content runs only as an extension on
 * AnimatedVisibilityScope, so it must be called from an animated-visibility content block. The
 * constructor values are fixed, so a new instance is needed to change them.
 */
package app.ui2

import ai.ralrevia.app.R
import androidx.compose.foundation.layout.size
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose4.IconLabel

class AnimatedSecondaryAction(
    private val size: Float,
    private val onClick: () -> Unit,
    private val visible: Boolean,
    private val color: Color,
) {

    @Composable
    fun AnimatedVisibilityScope.Content() {
        // Size is taken in dp so both action buttons are measured the same way.
        val modifier = Modifier.size(size.dp)
        // The visible flag feeds enabled, so false keeps the button on screen but makes it ignore
        // clicks.
        IconButton(
            onClick = { onClick() },
            modifier = modifier,
            enabled = visible,
        ) {
            // The label is resolved with stringResource at composition, so it follows the current
            // locale.
            IconLabel(
                modifier = Modifier.padding(12.dp),
                icon = R.drawable.ic_star_fill,
                label = stringResource(R.string.common_favorite),
                color = color,
            )
        }
    }
}
