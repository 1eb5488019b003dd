/*
 * Two thin Compose wrappers that load a drawable resource with painterResource and draw it:
 * DrawableIcon through Material Icon, which tints by tint (the current content colour by default),
 * and DrawableImage through Image, which keeps the drawable's colours and fits it by contentScale.
 */
package widgets

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

/** An icon drawn from a drawable resource id, tinted like [Icon]. */
@Composable
fun DrawableIcon(
    @DrawableRes id: Int,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current
) {
    // Passing Color.Unspecified as tint draws the drawable's own colours.
    Icon(painter = painterResource(id), contentDescription = contentDescription, modifier = modifier, tint = tint)
}

/** An image drawn from a drawable resource id, untinted. */
@Composable
fun DrawableImage(
    @DrawableRes id: Int,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit
) {
    Image(painter = painterResource(id), contentDescription = contentDescription, modifier = modifier, contentScale = contentScale)
}
