/*
 * Writes a cropped bitmap to a unique file under the view model's temp directory and sends the
 * outcome as a save event; being a suspend (CoroutineScope) -> Unit, it can be passed wherever
 * such a block is expected.
 */
package app.wrappers

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import kotlinx.coroutines.CoroutineScope
import java.io.File

class SaveCroppedImageCoroutine(
    private val croppedBitmap: ImageBitmap,
    private val viewModel: PaletteCropViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val bitmap = croppedBitmap.asAndroidBitmap()
        // The MIME type recorded at decode time picks the format: the listed types, e.g.
        // image/heic, become JPEG, and anything else, including null, becomes PNG.
        val (format, extension) = when (viewModel.decodeOptions.outMimeType) {
            "image/avif", "image/heic", "image/heif", "image/jpeg", "image/heic-sequence" -> {
                Bitmap.CompressFormat.JPEG to "jpeg"
            }
            else -> Bitmap.CompressFormat.PNG to "png"
        }
        val filePath = viewModel.fileCache.getUniqueFilePath(
            parent = viewModel.tmpFile,
            mimeType = extension,
        )
        val file = File(filePath)
        // compress returns false when it cannot encode; quality 100 is the highest and PNG ignores
        // it.
        val success = file.outputStream().use { outputStream ->
            bitmap.compress(
                format,
                100,
                outputStream,
            )
        }
        if (success) {
            viewModel.saveEvents.send(PaletteCropViewModel.SaveState.SavedCroppedImage(filePath))
        } else {
            viewModel.saveEvents.send(PaletteCropViewModel.SaveState.FailedToSaveCroppedImage)
        }
    }
}
