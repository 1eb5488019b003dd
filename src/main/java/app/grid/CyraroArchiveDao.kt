package app.grid

import app.cyraro.data.CyraroDataSource
import java.io.File

/** The finished text-to-image requests, newest first, as the archive list reads them. */
internal fun CyraroDataSource.getArchiveFiles() = observeResults()

/** The requests still in progress, to be resumed when the archive opens. */
internal suspend fun CyraroDataSource.loadAllEstimations() = saveTask()

/** Deletes the finished request [id] and its picture. */
internal suspend fun CyraroDataSource.deleteArchiveFile(id: String) {
    val path = deleteTask(id)?.filePath
    fetchTaskStatus(id)
    path?.let { File(it).delete() }
}
