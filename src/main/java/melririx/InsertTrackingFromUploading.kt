package melririx

import app.files.model.TrackingFileEntity
import app.melririx.local.MelririxLocalDataSource

/**
 * Moves an uploading file into tracking by deleting the old row and then inserting the new one.
 */
internal suspend inline fun MelririxLocalDataSource.insertTrackingFromUploading(
    fileId: String, trackingFile: TrackingFileEntity
) {
    dao.apply {
        deleteUploadingFile(fileId)
        insertTrackingFile(trackingFile)
    }
}
