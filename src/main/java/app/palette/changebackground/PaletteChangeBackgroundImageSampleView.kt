/*
 * Describes one sample background image with small and large URLs and local paths, and holds
 * observable download state for the small image. A non-empty small path starts that state as
 * Downloaded with the path; an empty one starts it as Fetched. updateState replaces the status
 * later.
 */
package app.palette.changebackground

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

data class PaletteChangeBackgroundImageSampleView(
    val category: ImageCategory,
    val smallUrl: String,
    val largeUrl: String,
    val smallPath: String,
    val largePath: String
) {
    val state: MutableState<DownloadState>

    init {
        state = mutableStateOf(
            if (smallPath.length > 0) {
                DownloadState.Downloaded(smallPath)
            } else
                DownloadState.Fetched
        )

        // The state for the large image is created but not kept.
        mutableStateOf(
            if (largePath.length > 0) {
                DownloadState.Downloaded(largePath)
            } else
                DownloadState.Fetched
        )
    }

    fun updateState(downloadState: DownloadState) {
        state.value = downloadState
    }
}
