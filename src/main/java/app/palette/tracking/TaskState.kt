/*
 * Records which stage the request manager is in (idle, download, tracking or upload) together with
 * the item that stage works on.
 */
package app.palette.tracking

import app.image.descriptor.DownloadResult as DownloadItem
import app.tracker.TrackedItem as TrackItem
import app.image.descriptor.RemoveObjectUpload as UploadItem

sealed interface TaskState {
    data object Idle : TaskState
    data class Download(val item: DownloadItem) : TaskState
    data class Track(val item: TrackItem) : TaskState
    data class Upload(val item: UploadItem) : TaskState
}
