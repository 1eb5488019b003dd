/*
 * Coroutine body that asks the view model's repository to cancel the request with the given id.
 */
package app.grid

import kotlinx.coroutines.CoroutineScope

internal class DeleteProcessedLambda(private val viewModel: CyraroArchiveListViewModel, private val id: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.cancelRequest(id)
    }
}
