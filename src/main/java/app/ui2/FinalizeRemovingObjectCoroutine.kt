package app.ui2

import android.graphics.Bitmap
import android.net.Uri
import app.image.descriptor.ProcessState as RequestMode
import app.palette.tracking.ImagePaths
import app.ui3.getImageSize
import app.ui3.loadBitmapFromFile
import graphics.util.createBitmap
import kotlinx.coroutines.Job
import timber.log.Timber
import java.io.File
import java.io.FileNotFoundException
import java.util.UUID
import kotlin.jvm.internal.Ref

/**
 * A coroutine function that finalizes the removal of an object from an image editing pipeline.
 *
 * @param saveImageJob the save image job to wait for completion.
 */
suspend fun PaletteRemoveObjectStartViewModel.finalizeRemovingObjectCoroutine(saveImageJob: Ref.ObjectRef<Job?>) {
    // Waits for any pending save to finish; clearing the reference stops a later call from joining
    // it again.
    saveImageJob.element?.join()
    saveImageJob.element = null

    // Retrieves the image path
    val finalImagePath = _imageId.value ?: run {
        cancelRequest()
        postEffect(
            PaletteRemoveObjectEvent.ExecutionError(
                ErrorType.CanNotRemoveObject,
                RequestMode.InitialState
            )
        )
        return
    }

    // Unlike the path check above, a missing mask file also turns off the loading flag.
    val maskBitmap = loadBitmapFromFile(File(appStore.state.value.inputImagePath)) ?: run {
        _isLoadingItems.value = false
        cancelRequest()
        postEffect(
            PaletteRemoveObjectEvent.ExecutionError(
                ErrorType.CanNotRemoveObject,
                RequestMode.InitialState
            )
        )
        return
    }
    // Retrieves the image path URI
    val imagePathUri = _imageId.value?.let { Uri.parse(it) }

    val imageSize = imagePathUri.getImageSize()
    // The new mask takes the image's dimensions, while the loaded mask's size is passed separately
    // below.
    val mask = createBitmap(imageSize.width, imageSize.height)

    if (mask != null) {
        val context = application.applicationContext
        val tempFile = File(context.cacheDir, "${UUID.randomUUID()}.png")

        // If the file cannot be opened, the error is only logged and the path is still handed on.
        try {
            // Open a FileOutputStream for writing the mask
            val fos = tempFile.outputStream()

            // Compress the mask into PNG format and write to the FileOutputStream
            mask.compress(Bitmap.CompressFormat.PNG, 100, fos)

            // Flush and close the FileOutputStream
            fos.flush()
            fos.close()
        } catch (e: FileNotFoundException) {
            Timber.e(e.message)
        }

        // Retrieves the absolute path of the temporary file
        val maskPath = tempFile.absolutePath

        // Creates an ImagePathsWithSize object using the image path and mask path
        val imagePaths = ImagePaths.ImagePathsWithSize(
            imagePath = finalImagePath,
            inputImagePath = maskPath,
            width = maskBitmap.width,
            height = maskBitmap.height
        )

        // Passes the image paths to the request manager
        requestManager.uploadObject(imagePaths)

        // Returns so the error steps below run only when mask creation gives null.
        return
    }

    cancelRequest()
    postEffect(
        PaletteRemoveObjectEvent.ExecutionError(
            ErrorType.CanNotRemoveObject,
            RequestMode.InitialState
        )
    )
}
