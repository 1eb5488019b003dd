/*
 * Resumes a refinement request from the stage recorded in the manager's tracked state, reusing
 * that state's item.
 */
package app.palette.background

import palette.removeBackground.TrackState

private suspend fun PaletteChangeBackgroundStartViewModel.retryRefinement() {
    val manager = requestManager
    when (val trackState = manager.state.get()) {
        // Idle has nothing to resume. Every other stage restarts its own step: download, task
        // tracking or upload.
        TrackState.Idle -> Unit
        is TrackState.Download -> {
            manager.handleDownload(
                taskInfo = trackState.item,
            )
        }

        is TrackState.Track -> {
            manager.startTask(
                requestId = trackState.item,
            )
        }

        is TrackState.Upload -> {
            manager.startUpload(
                taskInfo = trackState.item,
            )
        }
    }
}
