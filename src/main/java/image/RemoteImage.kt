/*
 * Shows an image from a web address or a file path through coil.
 */
package image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/** The image at [url] (a web address or a local file path), fitted into the space; nothing while it loads. */
@Composable
fun RemoteImage(url: String, modifier: Modifier = Modifier) {
    // An empty url is passed as null, not as an empty string; Fit keeps the whole image visible
    // inside the bounds.
    AsyncImage(model = url.takeIf { it.isNotEmpty() }, contentDescription = null, modifier = modifier, contentScale = ContentScale.Fit)
}
