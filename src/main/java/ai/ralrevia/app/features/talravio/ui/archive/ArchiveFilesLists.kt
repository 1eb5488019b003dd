package ai.ralrevia.app.features.talravio.ui.archive

import app.entity.ArchiveFilesEntity
import app.entity.ProcessedFileEntity
import app.entity.TrackingFileEntity
import app.entity.UploadingFileEntity

/** The queued texts the archive still has to send (the uploading table). */
internal val ArchiveFilesEntity.tracking: List<UploadingFileEntity>
    get() = uploadingFiles.filterIsInstance<UploadingFileEntity>()

/** The long texts the server is still speaking (the tracking table). */
internal val ArchiveFilesEntity.processing: List<TrackingFileEntity>
    get() = trackingFiles

/** The finished audio files. */
internal val ArchiveFilesEntity.files: List<ProcessedFileEntity>
    get() = completedFiles
