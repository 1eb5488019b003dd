/*
 * Lays out three icon buttons in a vertically centred row. Each button forwards its click to one
 * callback, in parameter order, and draws its icon from a shared content lambda on
 * CyraroDetailsComposables.
 */
package app.cyraro.details

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

/**
 * Because it is private and an extension on AnimatedVisibilityScope, it can only be called from
 * this file, inside an animated-visibility content block.
 */
@Composable
private fun AnimatedVisibilityScope.ActionButtonsContent(
    onUpdateDetailsSwipeHandler: () -> Unit,
    onTabContent: () -> Unit,
    onSelectionAction: () -> Unit
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The button order on screen follows the parameter order, so reordering these calls
        // changes which icon fires which callback.
        IconButton(
            onClick = { onUpdateDetailsSwipeHandler() },
            content = CyraroDetailsComposables.titleLambda
        )
        IconButton(
            onClick = { onTabContent() },
            content = CyraroDetailsComposables.menuLambda
        )
        IconButton(
            onClick = { onSelectionAction() },
            content = CyraroDetailsComposables.imageLambda
        )
    }
}
