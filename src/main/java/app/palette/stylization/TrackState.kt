/*
 * Tracks which stage a request is in: nothing, uploading, tracking or downloading. Each busy stage
 * holds the request object it works on.
 */
package app.palette.stylization

import app.palette.stylization.model.DownloadRequest
import app.palette.stylization.model.TrackingRequest
import app.palette.stylization.model.UploadRequest

sealed interface TrackState {
    data object Idle : TrackState

    data class Upload(val item: UploadRequest) : TrackState

    data class Track(val item: TrackingRequest) : TrackState

    data class Download(
        val item: DownloadRequest
    ) : TrackState
}
