/*
 * Picks the label for one state of an animated content switch. True shows the collapse icon with
 * unspecified color, and false shows the caller's icon with default color; both use the show-more
 * string.
 */
package app.meltevex.chat

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.compose4.IconLabel
import ai.ralrevia.app.R

@Composable
internal fun AnimatedContentScope.AnimatedLabelContent(
    iconRes: Int,
    targetState: Boolean,
) {
    if (targetState) {
        val expandLabel = stringResource(R.string.show_more)
        IconLabel(R.drawable.ic_collapse, expandLabel, color = Color.Unspecified)
    } else {
        val expandLabel = stringResource(R.string.show_more)
        IconLabel(iconRes, expandLabel)
    }
}
