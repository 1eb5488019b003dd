/*
 * Waits for any pending image save, sets the request manager to an uploading state, then uploads
 * the image file and mask file as an ImagePair of absolute paths.
 */
package app.ui2

import app.palette.tracking.ImagePaths
import app.palette.tracking.ImageRequestState
import app.palette.tracking.RequestState
import kotlinx.coroutines.Job
import java.io.File
import kotlin.jvm.internal.Ref

suspend fun PaletteRemoveObjectStartViewModel.initialRemoveObjectCoroutine(
    saveImageJob: Ref.ObjectRef<Job?>,
    imageFile: String,
    maskBitmap: File,
) {
    // Joining first means the upload reads a finished image; clearing the reference stops later
    // calls waiting again.
    saveImageJob.element?.join()
    saveImageJob.element = null

    requestManager.setUiState(
        ImageRequestState.Loading(
            RequestState.Uploading
        )
    )

    val imagePathWithoutStorage = File(imageFile).absolutePath
    val maskPathWithoutStorage = maskBitmap.absolutePath

    requestManager.uploadObject(
        ImagePaths.ImagePair(
            imagePathWithoutStorage,
            maskPathWithoutStorage
        )
    )
}
