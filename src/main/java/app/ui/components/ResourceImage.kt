package app.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

/** The image of the drawable [drawableRes], as app.components.ResourceImage. */
@Composable
fun ResourceImage(@DrawableRes drawableRes: Int, contentDescription: String?, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit) =
    app.components.ResourceImage(drawableRes, contentDescription, modifier, contentScale)
