/*
 * Promotes an uploading record to a tracking record: it fetches the uploading entry by id and
 * copies its input path and scale into a new tracking entity with the server token and estimate.
 * It then inserts and returns that entity. A missing uploading entry throws
 * IllegalArgumentException before anything is inserted.
 */
package app.palette.data

import data.palette.PaletteEnhancementTrackingEntity
import app.utils.data.SystemAndBootTime

suspend fun insertTrackingFromUploading(
    store: RequestStore,
    trackingId: String,
    token: String,
    processEstimation: Int?,
    insertAt: SystemAndBootTime,
): PaletteEnhancementTrackingEntity {
    val uploadingItem = store.localSource.getUploadingFile(trackingId)
        ?: throw IllegalArgumentException("no uploadingItem found for id: $trackingId")

    store.localSource.getEnhancementByToken(trackingId)

    val trackingEntity = PaletteEnhancementTrackingEntity(
        id = trackingId,
        token = token,
        inputImagePath = uploadingItem.inputFilePath,
        scale = uploadingItem.scale,
        processEstimation = processEstimation,
        insertAt = insertAt,
        lastFailure = null
    )
    store.localSource.insertTracking(trackingEntity)
    return trackingEntity
}
