/*
 * Renders an apply button inside an animated-visibility scope, centred horizontally in the
 * caller's column with vertical padding, and calls onApply when it is tapped.
 */
package app.palette.changebackground

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.R
import app.ui.align.Alignments

@Composable
private fun AnimatedVisibilityScope.ActionButtonContent(
    columnScope: ColumnScope,
    onApply: ConfigEntry,
) {
    ActionButton(
        text = R.string.action_apply,
        modifier = with(columnScope) { Modifier.align(Alignments.horizontal) }.padding(vertical = 16.dp),
        buttonWidth = 40,
        onClick = onApply
    )
}
