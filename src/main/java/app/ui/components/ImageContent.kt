/*
 * Composable wrapper that draws the image at a url by handing the url and the modifier to
 * RemoteImage.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import image.RemoteImage

/** The image at [url] (a local path or an address); [placeholder] and [contentDescription] may be null. */
@Composable
fun ImageContent(url: String, modifier: Modifier, placeholder: Int?, contentDescription: String?) {
    RemoteImage(url = url, modifier = modifier)
}
