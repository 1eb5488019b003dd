package dao

import local.PaletteRemoveBackgroundLocalDataSource
import model.PaletteProcessedEntity
import xc.a_2

suspend fun PaletteRemoveBackgroundLocalDataSource.insertProcessedFromTracking(
    trackingId: String,
    ordinal: Int?,
): PaletteProcessedEntity {

    // Throws IllegalArgumentException when no tracking row has this id.
    val uploadingItem = paletteRemoveBackgroundDao.getTracking(id = trackingId)
        ?: throw IllegalArgumentException("no uploadingItem found for id: $trackingId")

    // The millisecond suffix gives each call a different name, even for the same tracking id.
    val uniqueName = "generatedMask_${trackingId}_${System.currentTimeMillis()}"

    // Only the path is used here. Nothing in this function writes the file.
    val sharedMaskFile = fileLocator.resolveFile(
        uniqueName = uniqueName,
        relativeSubDir = "palette/tmp",
        extension = "png",
    )

    paletteRemoveBackgroundDao.deleteTracking(trackingId)

    // The processed row keeps the tracking row's id.
    val processedEntity = PaletteProcessedEntity(
        id = trackingId,
        trackingId = uploadingItem.trackingId,
        label = uploadingItem.label,
        path = sharedMaskFile.absolutePath,
        remoteId = uploadingItem.remoteId,
        ordinal = ordinal,
        createdAt = a_2().time,
    )

    paletteRemoveBackgroundDao.insertProcessed(processedEntity)

    return processedEntity
}
