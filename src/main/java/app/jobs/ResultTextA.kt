/*
 * Loads the image at the given path with Coil, filling the available width and scaling with Fit so
 * nothing is cropped; it has no content description.
 */
package app.jobs

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

@Composable
fun SourceImage(imagePath: String) {
    AsyncImage(
        model = imagePath,
        contentDescription = null,
        modifier = Modifier.fillMaxWidth(),
        contentScale = ContentScale.Fit,
    )
}
