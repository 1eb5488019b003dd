/*
 * Draws a drawable resource as a material Icon.
 */
package components

import androidx.annotation.DrawableRes
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/** An icon drawn from a drawable resource, tinted like material icons unless [tint] is given. */
@Composable
fun AppIcon(
    @DrawableRes id: Int,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
) {
    // The default tint applies the current content alpha to the content colour, as material Icon
    // does by default; Color.Unspecified leaves the drawable's own colours.
    Icon(painter = painterResource(id), contentDescription = contentDescription, modifier = modifier, tint = tint)
}
