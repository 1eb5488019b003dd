/*
 * Lets a caller invoke the stage's launchJob in a given scope.
 */
package app.palette.stages

import kotlinx.coroutines.CoroutineScope

internal class RetrySuspendLambda(
    private val stage: TileStatusStore,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        stage.launchJob(scope)
    }
}
