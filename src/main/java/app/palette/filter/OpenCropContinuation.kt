package app.palette.filter

import android.net.Uri

/**
 * Sends an [OpenCropEvent] for the given image and operation through the navigator's channel.
 */
suspend fun PaletteScreenNavigatorImpl.openCrop(
    uri: Uri,
    operation: ImageOperation,
) {
    channel.send(EditorEvent.OpenCropEvent(uri, operation))
}
