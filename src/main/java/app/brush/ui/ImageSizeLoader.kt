/*
 * Parses the URI string, reads its image size with getImageSize and writes width divided by height
 * into the aspect-ratio state.
 */
package app.brush.ui

import android.net.Uri
import androidx.compose.runtime.MutableFloatState
import app.ui3.getImageSize

suspend fun ImageSizeLoader(
    uri: String,
    aspectRatioState: MutableFloatState
) {
    Uri.parse(uri).getImageSize().let { size ->
        aspectRatioState.floatValue = size.width.toFloat() / size.height.toFloat()
    }
}
