/*
 * Moves a job from the uploading table to the tracking table. The uploading row is read and
 * deleted, then a tracking row is inserted that keeps the local id and both image paths and stores
 * trackingId as its token.
 */
package dao

import local.PaletteRemoveBackgroundLocalDataSource
import palette.PaletteTrackingEntity
import app.utils.data.SystemAndBootTime

suspend fun PaletteRemoveBackgroundLocalDataSource.insertTrackingFromUploading(
    uploadingId: String,
    trackingId: String,
    ordinal: Int?,
    processingOptions: SystemAndBootTime,
): PaletteTrackingEntity {

    // A missing uploading row throws before the delete runs.
    val uploadingItem = paletteRemoveBackgroundDao.getUploading(id = uploadingId)
        ?: throw IllegalArgumentException("no uploadingItem found for id: $uploadingId")

    paletteRemoveBackgroundDao.deleteUploading(id = uploadingId)
    // A fresh tracking row starts with no failure time.
    val trackingEntity = PaletteTrackingEntity(
        id = uploadingId,
        token = trackingId,
        srcImagePath = uploadingItem.srcImagePath,
        maskImagePath = uploadingItem.maskImagePath,
        processEstimation = ordinal,
        insertTime = processingOptions,
        lastFailureTime = null,
    )

    paletteRemoveBackgroundDao.insertTracking(trackingEntity)

    return trackingEntity
}
