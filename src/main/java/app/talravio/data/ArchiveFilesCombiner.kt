/*
 * Bundles the three file lists into one ArchiveFilesEntity, passing processed files in as
 * completedFiles and the tracking and uploading lists through unchanged.
 */
package app.talravio.data

import app.entity.ArchiveFilesEntity
import app.entity.ProcessedFileEntity
import app.entity.TrackingFileEntity

class ArchiveFilesCombiner {
    suspend operator fun invoke(
        files: List<ProcessedFileEntity>,
        trackingFiles: List<TrackingFileEntity>,
        uploadingFiles: List<Any>
    ): ArchiveFilesEntity = ArchiveFilesEntity(
        uploadingFiles = uploadingFiles,
        trackingFiles = trackingFiles,
        completedFiles = files
    )
}
