/*
 * Closed set of download states: idle, downloading, finished with a file path, or failed with a
 * BackgroundError.
 */
package app.palette

import app.palette.background.BackgroundError

sealed class DownloadState {
    data object Idle : DownloadState()
    data class Downloaded(val filePath: String) : DownloadState()
    data object Downloading : DownloadState()
    data class Error(val error: BackgroundError) : DownloadState()
}
