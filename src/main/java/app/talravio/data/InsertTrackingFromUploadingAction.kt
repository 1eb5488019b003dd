/*
 * Moves an upload into tracking by deleting the uploading row for id and then inserting the given
 * tracking entity.
 */
package app.talravio.data

import app.talravio.local.TalravioLocalDataSource
import app.entity.TrackingFileEntity

class InsertTrackingFromUploadingAction(
    val dataSource: TalravioLocalDataSource,
    private val id: String,
    private val processedFile: TrackingFileEntity
) {
    suspend operator fun invoke() {
        dataSource.dao.deleteUploadingFile(id)
        return dataSource.dao.insertTrackingFile(processedFile)
    }


}
