/*
 * Moves a background-removal job from the tracking table to the processed table. It reads the
 * tracking row, reserves a uniquely named PNG path under palette/tmp, deletes the tracking row,
 * and inserts a processed row under the same id. Only the file's absolute path is stored.
 */
package dao

import local.PaletteRemoveBackgroundLocalDataSource
import palette.PaletteProcessedEntity
import java.util.Date

suspend fun PaletteRemoveBackgroundLocalDataSource.insertProcessedFromTracking(
    trackingId: String,
    ordinal: Int?,
): PaletteProcessedEntity {

    // Throws IllegalArgumentException for an unknown id before anything is deleted or inserted.
    val uploadingItem = paletteRemoveBackgroundDao.getTracking(id = trackingId)
        ?: throw IllegalArgumentException("no uploadingItem found for id: $trackingId")

    // The millisecond clock suffix keeps repeated calls for one tracking id from sharing a file
    // name, e.g. generatedMask_abc_ followed by the current millis.
    val uniqueName = "generatedMask_${trackingId}_${System.currentTimeMillis()}"

    val sharedMaskFile = fileLocator.resolveFile(
        fileName = uniqueName,
        account = "palette/tmp",
        fileExtension = "png",
    )

    paletteRemoveBackgroundDao.deleteTracking(trackingId)

    val processedEntity = PaletteProcessedEntity(
        id = trackingId,
        trackId = uploadingItem.token,
        maskImagePath = uploadingItem.maskImagePath,
        generatedMaskPath = sharedMaskFile.absolutePath,
        srcImagePath = uploadingItem.srcImagePath,
        status = ordinal,
        createdAt = Date().time,
    )

    paletteRemoveBackgroundDao.insertProcessed(processedEntity)

    return processedEntity
}
