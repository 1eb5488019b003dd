package app.ui.screen2

import app.palette.stylization.TrackState

private fun PaletteStylizationViewModel.retry() {
    // Resumes from whichever stage the request manager last reached; Idle has nothing to retry.
    when (val state = requestManager.stateRef.get()) {
        TrackState.Idle -> Unit
        is TrackState.Download -> requestManager.handleDownload(state.item)
        is TrackState.Track -> requestManager.startFetch(state.item)
        is TrackState.Upload -> requestManager.handleResult(state.item)
    }
}
