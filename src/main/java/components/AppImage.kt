/*
 * A thin wrapper over coil's AsyncImage that scales with crop by default.
 */
package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/** A picture loaded by coil from [model] (a file path, Uri or URL), cropped to the bounds the modifier gives it. */
@Composable
fun AppImage(
    model: Any?,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.Crop,
) {
    // Crop fills the bounds while keeping the aspect ratio and cuts off whatever overflows.
    AsyncImage(model = model, contentDescription = contentDescription, modifier = modifier, contentScale = contentScale)
}
