package app.circleanimation

import androidx.compose.foundation.layout.i_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import containers.Containers
import drawing.DrawModifiers

@Composable
fun dimmedOverlay(enabled: Boolean, modifier: Modifier) {
    // The overlay always draws at 40% opacity, whatever enabled is.
    Containers.Container(
        DrawModifiers.alpha(i_2.c(modifier, 1f), 0.4f),
    ) {
        TwoCircleAnimation(enabled)
    }

}
