/*
 * Coroutine body that clears the view model's UI state, stops the item it held, then deletes the
 * request by id inside a database transaction.
 */
package app.grid

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class DeleteRequestLambda(private val viewModel: CyraroArchiveListViewModel, private val id: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val prevItem = viewModel.uiState.value
        viewModel.uiState.update { null }
        prevItem?.stop(true)
        runInTransaction(viewModel.repository.localDataSource.db) {
            deleteRequest(id)
        }
    }
}
