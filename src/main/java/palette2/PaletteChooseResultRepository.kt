/*
 * Checks connectivity before downloading a file from a URL to a path. It then converts the data
 * source's ApiResponse into a Result and reduces the success payload to Unit.
 */
package palette2

import app.network.result.DataSourceException
import app.network.result.Result
import app.network.result.toResult
import app.utils.data.NetworkHandler
import java.io.File

class PaletteChooseResultRepository(
    private val networkHandler: NetworkHandler,
    private val dataSource: PaletteChooseResultRemoteDataSource,
) {

    suspend fun downloadFile(
        url: String,
        destination: String,
        progressListener: (Long, Long) -> Unit,
    ): Result<Unit> {
        // When offline, no request is made and the progress listener is never called.
        if (!networkHandler.isConnected()) {
            // Offline is reported as a network data source exception, not a real
            // response status.
            return Result.ErrorResult(
                DataSourceException.NetworkDataSourceException(),
            )
        }
        val destinationFile = File(destination)
        // toResult decides how ApiResponse errors become Result errors; this method only copies
        // the error across.
        return when (val result = dataSource.downloadImage(url, destinationFile, progressListener).toResult()) {
            is Result.SuccessResult -> Result.SuccessResult(Unit)
            is Result.ErrorResult -> Result.ErrorResult(result.error)
        }
    }
}
