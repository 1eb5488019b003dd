/*
 * Groups four lists of file records into one immutable snapshot; processed holds FileStatus
 * values, so it can mix Processed and ImproperCheckingFile entries.
 */
package app.files.model

data class FileQueueEntity (
    val checking   : List<CheckingFileEntity> ,
    val processed  : List<FileStatus> ,
    val tracking   : List<TrackingFileEntity> ,
    val uploading  : List<UploadingFileEntity> ,
) {
    override fun toString(): String {
        return "MelririxArchiveFilesEntity(" +
                "checking=${checking}, " +
                "processed=${processed}, " +
                "tracking=${tracking}, " +
                "uploading=${uploading})"
    }
}
