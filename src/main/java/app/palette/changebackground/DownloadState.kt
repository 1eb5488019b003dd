/*
 * Download status of a sample image; only Downloaded carries the local file path.
 */
package app.palette.changebackground

sealed class DownloadState {
    data class Downloaded(val filePath: String) : DownloadState()

    data object Downloading : DownloadState()

    data object Failed : DownloadState()

    data object Fetched : DownloadState()
}
