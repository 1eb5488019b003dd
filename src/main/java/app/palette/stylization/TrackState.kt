package app.palette.stylization

import palette.PaletteStylizationProcessedView
import palette.PaletteStylizationTrackingView
import palette.PaletteStylizationUploadingView

/**
 * Idle comes first, then Upload, Track and Download, each holding that step's view.
 */
sealed interface TrackState {
    data object Idle : TrackState

    data class Upload(val item: PaletteStylizationUploadingView) : TrackState

    data class Track(val item: PaletteStylizationTrackingView) : TrackState

    data class Download(
        val item: PaletteStylizationProcessedView
    ) : TrackState
}
