/*
 * Turns an uploaded tracking record into a processed enhancement: it looks up the record, resolves
 * a PNG path named by the current time under palette/tmp, removes the uploading entry, then stores
 * and returns the new processed entity. An unknown id throws before anything is deleted or
 * inserted.
 */
package app.palette.data

import data.palette.PaletteEnhancementProcessedEntity
import java.util.Date

suspend fun insertProcessedFromTracking(
    store: RequestStore,
    trackingId: String,
    outputFileName: String,
    previewUrl: String,
    status: String,
): PaletteEnhancementProcessedEntity {
    val trackingItem = store.localSource.getUploadedImage(trackingId)
        ?: throw IllegalArgumentException("no uploadingItem found for id: $trackingId")
    val file = store.fileLocator.resolveFile("${System.currentTimeMillis()}", "palette/tmp", "png")
    store.localSource.deleteUploadingFile(trackingId)

    val processedEntity = PaletteEnhancementProcessedEntity(
        id = trackingId,
        imagePath = file.absolutePath,
        imageUrl = outputFileName,
        status = status,
        sourcePath = trackingItem.inputImagePath,
        scale = previewUrl,
        createdAt = Date().time.toLong(),
        markedForSuccessOperation = false
    )
    store.localSource.insertEnhancement(processedEntity)
    return processedEntity
}
