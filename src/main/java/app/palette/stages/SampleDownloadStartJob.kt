/*
 * Downloads one gallery sample for the stage's input and reports the result on the stage's
 * retryChannel. All state and collaborators are read from the stage passed in. When the preference
 * is not enabled, it first loops on MetricsHelper.checkWithOptions and then suspends until the
 * network status reports ResponseLoaded. Only after that does it clear the stage state and fetch
 * the sample.
 */
package app.palette.stages

import app.network.result.Result
import app.utils.data.NetworkAvailability
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

internal class SampleDownloadStartJob(
    private val entryPoint: PaletteCustomImageSampleDownloadStage,
) {




    suspend operator fun invoke() {
        val networkStatusTracker = entryPoint.preferences
        val networkHandler = entryPoint.useCase

        if (!networkStatusTracker.isEnabled()) {
            // The current state is re-read before every call, and the loop repeats until
            // checkWithOptions returns true.
            do {
                val current = entryPoint.stateFlow.value
            } while (
                !MetricsHelper.checkWithOptions(
                    reset = true,
                    checkConnectivity = false,
                    state = entryPoint.stateFlow,
                    current = current
                )
            )
            // This suspends until a ResponseLoaded value appears, so the download never starts
            // before that point.
            networkHandler.networkStatus.first { it is NetworkAvailability.ResponseLoaded }
        }
        // Any earlier error is cleared before the new attempt, so observers do not see a stale
        // failure during the fetch.
        entryPoint.stateFlow.update { null }
        val item = entryPoint.input
        val repository = entryPoint.repository
        when (val result = repository.getGallerySample(item.smallUrl)) {
            is Result.SuccessResult -> {
                // Downloaded is emitted before the path is saved, so collectors are told of
                // success even if saving afterwards throws.
                entryPoint.retryChannel.emit(
                    PaletteCustomImageSampleDownloadStage.DownloadResult.Downloaded(result.data)
                )
                // Store the downloaded file path with the sample entry
                repository.saveGallerySamplePath(item.smallUrl, result.data)
            }

            is Result.ErrorResult -> {
                // Failed carries no error detail, because the ErrorResult is not passed on.
                entryPoint.retryChannel.emit(
                    PaletteCustomImageSampleDownloadStage.DownloadResult.Failed
                )
            }
        }
    }


}
