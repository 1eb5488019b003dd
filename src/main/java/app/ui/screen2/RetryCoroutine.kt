/*
 * Resumes the request manager from the step its current tracking state records; an idle state does
 * nothing.
 */
package app.ui.screen2

import app.palette.stylization.TrackState

internal fun PaletteStylizationViewModel.retry() {
    when (val state = requestManager.stateRef.get()) {
        TrackState.Idle -> Unit
        is TrackState.Download -> requestManager.handleDownloadResult(state.item)
        is TrackState.Track -> requestManager.handleResult(state.item)
        is TrackState.Upload -> requestManager.cancelAllJobs(state.item)
    }
}
