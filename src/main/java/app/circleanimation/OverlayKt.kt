/*
 * Draws TwoCircleAnimation inside a box that fills the available space, with the caller's modifier
 * applied first and the whole content at 40% opacity.
 */
@file:JvmName("OverlayKt")

package app.circleanimation

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.draw.alpha

@Composable
fun dimmedOverlay(enabled: Boolean, modifier: Modifier) {
    Box(
        modifier.fillMaxSize(1f).alpha(0.4f),
    ) {
        TwoCircleAnimation(enabled)
    }

}
