package app.talravio.data

import app.files.model.TrackingFileEntity

class InsertTrackingFromUploadingAction(
    val dataSource: TalravioLocalDataSource,
    private val id: String,
    private val processedFile: TrackingFileEntity
) {
    suspend operator fun invoke() {
        // Removes the uploading entry by id, then stores the given tracking row in its place.
        dataSource.dao.deleteUploading(id)
        return dataSource.dao.insertTracking(processedFile)
    }


}
