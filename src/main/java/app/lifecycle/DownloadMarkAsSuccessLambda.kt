/*
 * Records a successful download: it bumps the manager's counter, then updates the locally stored
 * tracking result for the request token.
 */
package app.lifecycle

class DownloadMarkAsSuccessLambda(
    private val manager: PaletteEnhancementRequestManager,
    private val request: PaletteDownloadRequest
) {

    suspend operator fun invoke() {
        manager.counter
            .increaseCount()
        manager.repository.localSource
            .updateTrackingResult(request.token)
    }
}
