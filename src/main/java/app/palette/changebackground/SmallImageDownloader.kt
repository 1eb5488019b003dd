/*
 * Downloads one sample's small image. The sample is marked Downloading before the request, so the
 * view model will not start another download for it. It is marked Failed on error, or Downloaded
 * with the local path once that path is saved in the repository.
 */
package app.palette.changebackground

import app.network.result.Result

internal class SmallImageDownloader(
    private val imageItem: ImageSampleView,
    private val vm: PaletteChangeBackgroundActionViewModel,
) {
    suspend fun run() {
        imageItem.updateState(DownloadState.Downloading)
        val path = when (
            val result = vm.repository.downloadFileRequest(imageItem.smallUrl)
        ) {
            is Result.Success -> {
                result.data
            }

            is Result.Error -> {
                imageItem.updateState(DownloadState.Failed)
                return
            }
        }
        vm.repository.updateSmallImagePath(imageItem.smallUrl, path)
        imageItem.updateState(DownloadState.Downloaded(path))
    }
}
