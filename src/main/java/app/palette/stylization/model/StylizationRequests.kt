package app.palette.stylization.model

import app.utils.data.SystemAndBootTime

/**
 * A stylization waiting to be uploaded: the stored uploading row [id], the image at [filePath],
 * the style key [styleId] and the palette image it was made from ([paletteId]).
 */
data class UploadRequest(
    val id: String,
    val filePath: String,
    val styleId: String,
    val paletteId: String,
)

/**
 * An uploaded stylization the server is working on: [trackId] is the server id, [estimatedTime]
 * its estimate in seconds from [startTime]; [finishTime] is set once a status check failed.
 */
data class TrackingRequest(
    val id: String,
    val trackId: String,
    val paletteId: String,
    val styleId: String,
    val estimatedTime: Int?,
    val startTime: SystemAndBootTime,
    val finishTime: SystemAndBootTime?,
)

/**
 * A finished stylization whose image ([imageUrl], the server image id) is downloaded to
 * [localPath]; [status] is the AI status string, [isSaved] marks a result already handed on.
 */
data class DownloadRequest(
    val trackId: String,
    val imageUrl: String?,
    val localPath: String,
    val sourcePath: String,
    val sourceStyle: String,
    val status: String?,
    val createdAt: Long,
    val isSaved: Boolean,
)
