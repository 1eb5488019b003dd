/*
 * Models the phases of an upload task: Idle carries nothing, while Track, Upload and Download each
 * carry their matching view item. StartTrackLambda reports network loss only in Track.
 */
package palette.removeBackground

import palette.removebackground.view.PaletteRemoveBackgroundProcessedView
import palette.removebackground.view.PaletteRemoveBackgroundTrackingView
import palette.removebackground.view.PaletteRemoveBackgroundUploadingView

sealed interface TrackState {
    data object Idle : TrackState
    data class Track(val item: PaletteRemoveBackgroundTrackingView) : TrackState
    data class Upload(val item: PaletteRemoveBackgroundUploadingView) : TrackState
    data class Download(val item: PaletteRemoveBackgroundProcessedView) : TrackState
}
