/*
 * Shows a ViraBalloon aligned to the end, with text from one string resource and a description
 * from another resource, and fills it with ViraBalloonContent, which receives the balloon state
 * and the visibility flag passed in here.
 */
package app.ui2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import app.ui.chip.ChipShape
import app.ui.components.ViraBalloon
import app.ui.state.BalloonState
import app.ui.theme.ViraTheme

@Composable
fun AnimatedVisibilityScope.AnimatedBalloonContent(
    theme: ViraTheme,
    isIconic: ChipShape,
    balloonState: BalloonState,
    isVisible: Boolean,
) {
    ViraBalloon(
        stringResource(2131690046),
        theme,
        isIconic,
        16,
        alignment = Alignment.End,
        descriptionRes = 2131690045,
    ) {
        ViraBalloonContent(
            balloonState = balloonState,
            isVisible = isVisible,
        )
    }
}
