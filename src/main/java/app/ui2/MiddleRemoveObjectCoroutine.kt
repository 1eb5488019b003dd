/*
 * Waits for any pending image save, then uploads the image and mask as an ImageReference of
 * absolute paths; unlike the initial step, it sets no loading state first.
 */
package app.ui2

import app.palette.tracking.ImagePaths
import kotlinx.coroutines.Job
import java.io.File
import kotlin.jvm.internal.Ref

suspend fun PaletteRemoveObjectStartViewModel.middleRemoveObjectCoroutine(
    saveImageJob: Ref.ObjectRef<Job?>,
    imageFile: String,
    maskBitmap: File,
) {
    saveImageJob.element?.join()
    saveImageJob.element = null

    val imagePathWithoutStorage = File(imageFile).absolutePath
    val maskPathWithoutStorage = maskBitmap.absolutePath

    requestManager.uploadObject(
        ImagePaths.ImageReference(
            imagePathWithoutStorage,
            maskPathWithoutStorage
        )
    )
}
