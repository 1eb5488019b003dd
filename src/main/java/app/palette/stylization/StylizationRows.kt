/*
 * Adapts the stylization DAO's observed tables into request types. Each flow converts the whole
 * row list again on every emission, and map keeps the row order the DAO query gives.
 */
package app.palette.stylization

import app.palette.stylization.model.DownloadRequest
import app.palette.stylization.model.TrackingRequest
import app.palette.stylization.model.UploadRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import palette.stylization.data.PaletteStylizationDao
import palette.stylization.model.PaletteStylizationUploadingFile
import palette.stylization.model.ProcessedItem
import palette.stylization.model.StylizationProcessedEntity

/*
 * The stylization tables as the request manager reads them: uploading rows become upload
 * requests, tracking rows tracking requests and processed items download requests.
 */

/** Uploading rows, newest first. */
fun PaletteStylizationDao.getAllProcessed(): Flow<List<UploadRequest>> =
    observeUploadingItems().map { rows -> rows.map { it.toUploadRequest() } }

/** Tracking rows, newest first. */
fun PaletteStylizationDao.getUploadingFiles(): Flow<List<TrackingRequest>> =
    observeTrackings().map { rows -> rows.map { it.toTrackingRequest() } }

/** Processed items, newest first. */
fun PaletteStylizationDao.getDownloadingFiles(): Flow<List<DownloadRequest>> =
    observeProcessedItems().map { rows -> rows.map { it.toDownloadRequest() } }

/**
 * The file path fills both filePath and paletteId, so an upload request's paletteId is always its
 * own image path.
 */
fun PaletteStylizationUploadingFile.toUploadRequest() =
    UploadRequest(id = id, filePath = filePath, styleId = style, paletteId = filePath)

/**
 * A tracking request takes the entity's server id, estimate and insert time; lastFailureTime
 * becomes finishTime and filePath becomes paletteId.
 */
fun StylizationProcessedEntity.toTrackingRequest() = TrackingRequest(
    id = id,
    trackId = trackId,
    paletteId = filePath,
    styleId = style,
    estimatedTime = processEstimation,
    startTime = insertTime,
    finishTime = lastFailureTime,
)

/**
 * Here the row id becomes trackId, the image id becomes imageUrl, and markedForSuccessOperation
 * becomes isSaved.
 */
fun ProcessedItem.toDownloadRequest() = DownloadRequest(
    trackId = id,
    imageUrl = imageId,
    localPath = imagePath,
    sourcePath = sourcePath,
    sourceStyle = style,
    status = status,
    createdAt = createdAt,
    isSaved = markedForSuccessOperation,
)
