/*
 * When connected, downloads a banner and returns the absolute path of the local file it was saved
 * to. The link is the native fsu() result joined with the banner name. The target file is resolved
 * by FileLocator from the name without its extension plus the palette/banner and gif arguments.
 * Progress goes to the caller's callback.
 */
package ai.ralrevia.app.features.palette.home.data

import app.files.DownloadFileRequest
import app.files.FileLocator
import app.utils.data.NetworkHandler
import app.files.joinPath
import app.network.result.DataSourceException
import app.network.result.Result
import app.network.result.toResult
import app.files.removeExtension

class PaletteHomeRepository(
    private val downloader: DownloadFileRequest,
    private val fileOperationHelper: FileLocator,
    private val networkHandler: NetworkHandler,
) {
    private external fun fsu(): String

    suspend fun downloadBanner(
        bannerName: String,
        downloadUpdate: (Long, Long) -> Unit,
    ): Result<String> {
        // With no connection, returns a network error and never touches the file
        // system.
        return if (!networkHandler.isConnected()) {
            Result.ErrorResult(DataSourceException.NetworkDataSourceException())
        } else {
            val filename = bannerName.removeExtension(".")
            val file = fileOperationHelper.resolveFile(filename, "palette/banner", "gif")
            val linkToImage = joinPath(fsu(), bannerName)
            when (val result = downloader.download(linkToImage, file, downloadUpdate).toResult()) {
                is Result.SuccessResult -> {
                    // Any data from the download's success result is dropped, and the caller gets
                    // the local path instead.
                    Result.SuccessResult(file.absolutePath)
                }

                is Result.ErrorResult -> Result.ErrorResult(result.error)
            }
        }
    }
}
