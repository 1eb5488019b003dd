/*
 * Two wrappers that load a drawable resource as a painter: ResourceImage draws it in its own
 * colours, while ResourceIcon recolours it with a tint.
 */
package app.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

/**
 * An image drawn from the drawable resource [drawableRes], scaled into [modifier]'s bounds by [contentScale].
 */
@Composable
fun ResourceImage(
    @DrawableRes drawableRes: Int,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
) {
    // Fit keeps the aspect ratio and shows the whole image inside the bounds, leaving empty space
    // on one axis when the shapes differ. A null description makes the image decorative for
    // accessibility.
    Image(
        painter = painterResource(drawableRes),
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = contentScale,
    )
}

/**
 * An icon drawn from the drawable resource [id] in [tint] (the content colour by default).
 */
@Composable
fun ResourceIcon(
    @DrawableRes id: Int,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
) {
    // Icon applies the tint to every drawn pixel, so a multi-coloured drawable becomes one colour;
    // passing Color.Unspecified keeps the original colours.
    Icon(
        painter = painterResource(id),
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint,
    )
}
