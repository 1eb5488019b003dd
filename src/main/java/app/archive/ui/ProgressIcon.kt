/*
 * Thin wrapper that loads a drawable resource as a painter and draws it tinted through Material's
 * Icon.
 */
package app.archive.ui

import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/**
 * A drawable resource drawn as an icon in [tint] (the current content colour by default).
 */
@Composable
fun ProgressIcon(
    iconRes: Int,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
) {
    // The tint recolours every drawn pixel, so a multi-coloured drawable turns one colour;
    // Color.Unspecified keeps its own colours. A null contentDescription marks the icon as
    // decorative for accessibility.
    Icon(
        painter = painterResource(id = iconRes),
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint,
    )
}
