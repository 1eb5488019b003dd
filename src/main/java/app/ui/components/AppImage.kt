package app.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.components.ResourceImage

/** Draws a drawable resource, fitted into the bounds the modifier gives it (the app's [ResourceImage]). */
@Composable
fun AppImage(
    @DrawableRes drawable: Int,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
) = ResourceImage(drawable, contentDescription, modifier, contentScale)
