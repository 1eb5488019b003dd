package app.palette.tracking

import app.palette.tracking.model.DownloadItem
import app.palette.tracking.model.TrackItem
import app.palette.tracking.model.UploadItem

/**
 * Exactly one task runs at a time; Idle means none, other cases carry their item.
 */
sealed interface TaskState {
    data object Idle : TaskState
    data class Download(val item: DownloadItem) : TaskState
    data class Track(val item: TrackItem) : TaskState
    data class Upload(val item: UploadItem) : TaskState
}
