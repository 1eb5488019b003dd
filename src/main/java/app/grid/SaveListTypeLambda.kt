/*
 * Coroutine body that publishes the chosen grid or list layout to the view model's isGridLayout
 * flow, then saves it in shared preferences.
 */
package app.grid

import androidx.core.content.edit
import kotlinx.coroutines.CoroutineScope

internal class SaveListTypeLambda(private val viewModel: CyraroArchiveListViewModel, private val isGrid: Boolean): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.isGridLayout.emit(isGrid)
        viewModel.prefs.edit {
            putBoolean("isGridPrefKey_CyraroArchiveList", isGrid)
        }
    }
}
