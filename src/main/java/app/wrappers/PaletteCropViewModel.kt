/*
 * Decodes an image from a file path or content URI on the IO dispatcher as soon as the view model
 * is created, corrects its orientation from EXIF, and publishes it to uiState on Main. A decode
 * failure goes out as a save event and uiState stays Loading. The save step later reads
 * decodeOptions, tmpFile and the event channel from here.
 */
package app.wrappers

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import android.app.Application
import app.files.FileCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import java.io.File

class PaletteCropViewModel(
    val fileCache: FileCache,
    val uri: Uri,
    context: Application
) : ViewModel() {

    /**
     * Directory inside app-private storage that is passed to the file cache as the parent for
     * cropped outputs.
     */
    val tmpFile = File(context.filesDir, "palette/tmp")

    /**
     * neverEqualPolicy makes every assignment notify readers, even when the new state equals the
     * old one.
     */
    val uiState = mutableStateOf<LoadState>(LoadState.Loading, neverEqualPolicy())

    sealed interface SaveState {
        data object FailedToLoadBitmap : SaveState
        data object FailedToSaveCroppedImage : SaveState

        data class SavedCroppedImage(val filePath: String) : SaveState
    }

    /**
     * Capacity Int.MAX_VALUE makes the channel unbounded, so send never suspends; receiveAsFlow
     * hands each event to only one collector.
     */
    val saveEvents = Channel<SaveState>(capacity = Int.MAX_VALUE)
    val saveEventFlow: Flow<SaveState> = saveEvents.receiveAsFlow()

    sealed interface LoadState {
        data object Loading : LoadState

        data class Success(val imageBitmap: ImageBitmap) : LoadState
    }

    /**
     * Filled by the decode below, outMimeType tells the save step which compression format to use;
     * until then it is null.
     */
    val decodeOptions = BitmapFactory.Options()

    init {
        uiState.value = LoadState.Loading
        viewModelScope.launch(Dispatchers.IO) {
            // file URIs decode straight from the path; other schemes go through the content
            // resolver, with any exception turned into null.
            val maybeDecoded = if (uri.scheme == "file") {
                BitmapFactory.decodeFile(uri.path, decodeOptions)
            } else {
                runCatching {
                    context.contentResolver.openInputStream(uri).use { inputStream ->
                        BitmapFactory.decodeStream(inputStream, null, decodeOptions)
                    }
                }.getOrNull()
            }

            if (maybeDecoded == null) {
                saveEvents.send(SaveState.FailedToLoadBitmap)
                // do not set `uiState`, express a "loading" state
                return@launch
            }

            // 2. detect rotation from EXIF
            val exif = runCatching {
                if (uri.scheme == "file") {
                    ExifInterface(File(uri.path ?: ""))
                } else {
                    context.contentResolver.openInputStream(uri)?.use(::ExifInterface)
                }
            }.getOrNull()

            // A missing EXIF reader or tag yields ORIENTATION_UNDEFINED; only the three plain
            // rotations map to degrees, so flipped or transposed orientations are left as decoded.
            val rotationDegrees = when (exif?.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_UNDEFINED,
            )) {
                // For example, with ROTATE_90 a 4000×3000 decode comes out of createBitmap below
                // as 3000×4000; with no match the decoded bitmap is used unchanged.
                ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                else -> null
            }

            // 3. rotate on IO dispatcher
            val rotatedBitmap = rotationDegrees?.let { deg ->
                Matrix().apply { postRotate(deg) }.let { matrix ->
                    Bitmap.createBitmap(
                        maybeDecoded, 0, 0,
                        maybeDecoded.width, maybeDecoded.height,
                        matrix, /* filter = */ true,
                    )
                }
            } ?: maybeDecoded

            // 4. publish result on Main
            withContext(Dispatchers.Main) {
                uiState.value = LoadState.Success(
                    rotatedBitmap.asImageBitmap()
                )
            }
        }
    }

    /**
     * Lets callers build a view model for a given URI without supplying its other constructor
     * arguments.
     */
    fun interface PaletteCropViewModelFactory {
        fun create(uri: Uri): PaletteCropViewModel
    }
}
