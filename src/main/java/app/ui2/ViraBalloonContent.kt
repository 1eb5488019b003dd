/*
 * Shows an icon button that dispatches through a DispatchingAction remembered per balloon state,
 * and passes isVisible to updateVisibility on first composition and on every change.
 */
package app.ui2

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import app.ui.actions.DispatchingAction
import app.ui.balloon.ViraBalloonScope
import app.ui.state.BalloonState

@Composable
fun ViraBalloonScope.ViraBalloonContent(
    balloonState: BalloonState,
    isVisible: Boolean,
) {
    IconButton(
        onClick = remember(balloonState) { DispatchingAction(9, balloonState) },
        content = StartScreenComposables.balloonIconContent,
    )
    LaunchedEffect(isVisible) {
        updateVisibility(isVisible)
    }
}
