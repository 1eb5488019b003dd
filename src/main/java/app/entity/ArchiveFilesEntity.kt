package app.entity

/** The three text-to-speech lists of the archive: still uploading, being tracked, and finished. */
data class ArchiveFilesEntity(
    val uploadingFiles: List<Any>,
    val trackingFiles: List<TrackingFileEntity>,
    val completedFiles: List<ProcessedFileEntity>,
)
