/*
 * Retries a text-to-image request by having the stage start a new job in the given scope.
 */
package app.cyraro.vqa

import kotlinx.coroutines.CoroutineScope

internal class CyraroTextToImageRetryCoroutine(
    private val stage: CyraroTextToImageRequestStage,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        stage.startJob(coroutineScope = scope)
    }
}
