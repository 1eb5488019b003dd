/*
 * Moves a file from the uploading table to the tracking table in one Room transaction, so neither
 * step lands alone.
 */
package melririx

import androidx.room.withTransaction
import app.files.model.TrackingFileEntity
import app.melririx.local.MelririxLocalDataSource

internal suspend inline fun MelririxLocalDataSource.insertTrackingFromUploading(
    fileId: String, trackingFile: TrackingFileEntity
) {
    db.withTransaction {
        dao.deleteUploadingFile(fileId)
        dao.insertTrackingFile(trackingFile)
    }
}
