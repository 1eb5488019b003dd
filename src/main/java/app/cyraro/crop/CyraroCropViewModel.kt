/*
 * Loads an image from a content Uri into Compose state for cropping, then shrinks the cropped
 * result if needed and writes it under a folder in the app's files directory. Loading runs once at
 * construction on the IO dispatcher: success updates uiState and failure sends an event.
 * saveCroppedImage reads the MIME type that decoding stored in the shared decodeOptions. If it
 * runs before decoding has filled that in, the type is still null and the output is written as
 * PNG. Results of both steps go through one unlimited channel, exposed as the events flow.
 */
package app.cyraro.crop

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import android.app.Application
import app.files.FileCache
import app.ui.dialog2.DialogType
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class CyraroCropViewModel @AssistedInject constructor(
    private val fileCache: FileCache,
    @Assisted private val imageUri: Uri,
    context: Application
) : ViewModel() {
    private val cacheDir = File(context.filesDir, "cyraro")

    /**
     * neverEqualPolicy makes every assignment notify readers, even when the new value equals the
     * old one, so the Loading write in init still counts as a change.
     */
    val uiState = mutableStateOf<ImageLoadState>(ImageLoadState.Loading, neverEqualPolicy())

    /**
     * With UNLIMITED capacity, send never suspends, and events sent before anyone collects are
     * buffered. receiveAsFlow hands each event to only one collector.
     */
    private val eventChannel = Channel<CropSaveResult>(capacity = Channel.UNLIMITED)
    val events = eventChannel.receiveAsFlow()

    /**
     * Starts as CyraroExitNotSaved. The policy lets the same dialog type be set again and still
     * notify observers.
     */
    val exitState = mutableStateOf(DialogType.CyraroExitNotSaved, neverEqualPolicy())

    /**
     * Shared state: the load coroutine fills outMimeType while decoding, and saveCroppedImage
     * later reads it to choose the output format.
     */
    val decodeOptions = BitmapFactory.Options()

    init {
        uiState.value = ImageLoadState.Loading

        // Decodes the picked image; the options keep its MIME type for saving later.
        viewModelScope.launch(Dispatchers.IO) {
            val bitmap = try {
                context.contentResolver.openInputStream(imageUri)?.use {
                    BitmapFactory.decodeStream(it, null, decodeOptions)
                }
            } catch (e: IOException) {
                null
            } catch (e: SecurityException) {
                null
            }
            // An unreadable or null stream or an undecodable image is reported as an event;
            // uiState then stays Loading.
            if (bitmap == null) {
                eventChannel.send(CropSaveResult.FailedToLoadBitmap)
            } else {
                uiState.value = ImageLoadState.Success(bitmap.asImageBitmap())
            }
        }
    }

    fun saveCroppedImage(croppedImage: ImageBitmap) {
        viewModelScope.launch(Dispatchers.IO) {
            val bitmap = croppedImage.asAndroidBitmap()

            // Example: a 4000x3000 crop becomes 2047x1535, while a 1000x800 crop returns null and
            // is saved at its own size.
            val scaledSize = scaleWithinMaxDimension(
                width = bitmap.width,
                height = bitmap.height,
                maxDimension = MAX_DIMENSION_SIZE
            )

            val finalBitmap = if (scaledSize == null) {
                bitmap
            } else {
                Bitmap.createScaledBitmap(
                    bitmap,
                    scaledSize.first,
                    scaledSize.second,
                    true
                )
            }

            // JPEG and the HEIF/AVIF family are saved as JPEG. Any other MIME type, or null, is
            // saved as PNG.
            val imageType = getImageTypeBy(decodeOptions.outMimeType)

            // The extension chosen here also matches the compress format used below, since both
            // come from the same ImageType.
            val filePath = getCachedCroppedImagePath(imageType.extension)
            val file = File(filePath)
            val targetStream = FileOutputStream(file)

            // use closes the stream after compress, even if compress throws. compress returns
            // false when it cannot encode, which is reported as FailedToSaveCroppedImage.
            val result = targetStream.use {
                finalBitmap.compress(imageType.format, 100, it)
            }

            if (result) {
                eventChannel.send(CropSaveResult.SavedCroppedImage(filePath))
            } else {
                eventChannel.send(CropSaveResult.FailedToSaveCroppedImage)
            }
        }
    }

    // Returns a (width, height) that fits within maxDimension keeping the aspect ratio,
    // or null when the bitmap is empty or already small enough.
    private fun scaleWithinMaxDimension(
        width: Int,
        height: Int,
        maxDimension: Int
    ): Pair<Int, Int>? {
        // Returning early on a zero side keeps the aspect-ratio division below from dividing by a
        // zero height.
        if (width == 0 || height == 0) return null
        if (width <= maxDimension && height <= maxDimension) return null

        val aspectRatio = width.toFloat() / height
        return if (width > height) {
            val scaledHeight = (maxDimension / aspectRatio).toInt()
            if (scaledHeight >= maxDimension) {
                Pair((maxDimension * aspectRatio).toInt(), maxDimension)
            } else {
                Pair(maxDimension, scaledHeight)
            }
        } else {
            // Covers portrait and square input, where the ratio is at most 1. A 3000x4000 image
            // gives 1535x2047, and a 3000x3000 image reaches the branch below as 2047x2047.
            val scaledWidth = (maxDimension * aspectRatio).toInt()
            if (scaledWidth >= maxDimension) {
                Pair(maxDimension, (maxDimension / aspectRatio).toInt())
            } else {
                Pair(scaledWidth, maxDimension)
            }
        }
    }

    private fun getImageTypeBy(mime: String?): ImageType {
        val imageType = when (mime) {
            "image/avif",
            "image/heic-sequence",
            "image/heic",
            "image/heif",
            "image/jpeg" -> {
                ImageType.Jpeg
            }

            else -> {
                ImageType.Png
            }
        }
        return imageType
    }

    /**
     * The extension string is passed as the mimeType argument of getUniqueFilePath.
     */
    private fun getCachedCroppedImagePath(extension: String): String {
        return fileCache.getUniqueFilePath(
            parent = cacheDir,
            mimeType = extension
        )
    }

    /**
     * Pairs a compress format with its file extension, so the written bytes and the file name
     * agree.
     */
    private sealed interface ImageType {
        val format: Bitmap.CompressFormat

        val extension: String

        data object Jpeg : ImageType {
            override val format = Bitmap.CompressFormat.JPEG

            override val extension = "jpeg"
        }

        data object Png : ImageType {
            override val format = Bitmap.CompressFormat.PNG

            override val extension = "png"
        }
    }

    /**
     * There is no failure state: a failed load leaves Loading in place and arrives as
     * FailedToLoadBitmap on events.
     */
    sealed interface ImageLoadState {
        data object Loading : ImageLoadState

        data class Success(
            val imageBitmap: ImageBitmap,
        ) : ImageLoadState
    }

    /**
     * Outcomes sent through events. SavedCroppedImage carries the path of the file that was
     * written.
     */
    sealed interface CropSaveResult {
        data class SavedCroppedImage(
            val filePath: String,
        ) : CropSaveResult

        data object FailedToLoadBitmap : CropSaveResult
        data object FailedToSaveCroppedImage : CropSaveResult
    }

    /**
     * Lets the caller supply the Uri at creation, while the other constructor arguments are
     * injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            imageUri: Uri
        ): CyraroCropViewModel
    }

    private companion object {
        /**
         * Upper bound, in pixels, for either side of a saved image.
         */
        const val MAX_DIMENSION_SIZE = 2047
    }
}
