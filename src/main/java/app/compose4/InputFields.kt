/*
 * Two thin wrappers that load an image with Coil's AsyncImage, one from an integer model and one
 * from a file path string.
 */
package app.compose4

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

@Composable
fun InputField(icon: Int, label: String?, modifier: Modifier = Modifier, alignment: Alignment = Alignment.Center, colors: ContentScale = ContentScale.Fit, elevation: Float = 1.0F, api: ColorFilter? = null) {
    // The alignment and api values are not passed on: AsyncImage always gets Alignment.Center and
    // no color filter, while elevation becomes the image alpha.
    AsyncImage(model = icon, contentDescription = label, modifier = modifier, alignment = Alignment.Center, contentScale = colors, alpha = elevation, colorFilter = null)
}

@Composable
fun FilePathField(filePath: String, modifier: Modifier, alignment: Alignment = Alignment.Center, colors: ContentScale = ContentScale.Fit, elevation: Float = 1.0F, api: ColorFilter? = null) {
    // Only filePath, modifier and colors reach AsyncImage; the alpha is fixed at 1.0F.
    AsyncImage(model = filePath, contentDescription = null, modifier = modifier, alignment = Alignment.Center, contentScale = colors, alpha = 1.0F, colorFilter = null)
}
