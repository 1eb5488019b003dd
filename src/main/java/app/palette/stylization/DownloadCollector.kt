/*
 * Downloads the processed image from the given URL to the view's imagePath, then publishes the
 * outcome into mutableState as a ResendState. On success the callback runs first, then the state
 * carries the paths, style and backgroundUrl.
 */
package app.palette.stylization

import app.network.result.DataSourceException
import app.network.result.Result
import app.ui.download.DispatchingCallback
import kotlinx.coroutines.flow.update

internal suspend fun PaletteStylizationRequestManager.downloadCollector(paletteStylizationDownloadUrl: String, paletteStylizationProcessedView: PaletteStylizationProcessedView, onSuccess: DispatchingCallback, backgroundUrl: ProcessingStatus) {
	val downloadFileResult = repository.downloadFile(
		url = paletteStylizationDownloadUrl,
		filepath = paletteStylizationProcessedView.imagePath,
	) {}
	when (downloadFileResult) {
		is Result.ErrorResult -> {
			// An offline device reports a no-connection failure in place of the repository's own
			// error.
			if (!networkHandler.isOnline()) {
				mutableState.update {
					ResendState.Failure(
						serverResponse = DataSourceException.NetworkDataSourceException.NoNetworkConnectionException(),
					)
				}
			} else {
				mutableState.update {
					ResendState.Failure(
						serverResponse = downloadFileResult.error,
					)
				}
			}
		}
		is Result.SuccessResult -> {
			onSuccess.invoke()
			mutableState.update {
				ResendState.Success(
					imagePath = paletteStylizationProcessedView.imagePath,
					backgroundUrl = backgroundUrl,
					originalStyle = paletteStylizationProcessedView.style,
					originalImagePath = paletteStylizationProcessedView.sourcePath,
				)
			}
			// Only the success path resets stateRef to Idle; after a failure it keeps its value.
			stateRef.set(TrackState.Idle)
		}
	}
}
