/*
 * Moves a checking row into the uploading table inside one Room transaction; without a checking
 * row for the id nothing changes.
 */
package melririx

import androidx.room.withTransaction
import app.files.model.UploadingFileEntity
import app.melririx.local.MelririxLocalDataSource

internal suspend inline fun MelririxLocalDataSource.insertUploadingFromChecking(
    id: String, fileName: String
) {
    db.withTransaction { dao.getCheckingFile(id)?.apply {
        // Qualified with the extension receiver because inside apply the receiver is the checking
        // entity.
        this@insertUploadingFromChecking.dao.deleteCheckingFile(id)
        // The new id joins the current epoch millis and fileName, so the uploading row does not
        // reuse the checking id.
        this@insertUploadingFromChecking.dao.insertUploadingFile(
            file = UploadingFileEntity(
                // current time taken from the date library
                createdAt = java.util.Date().time,
                id = "${System.currentTimeMillis()}_$fileName",
                title = this.title,
                inputFilePath = this.inputFilePath,
                speaker = this.speaker
            )
        )
    } }
}
