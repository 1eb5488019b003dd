/*
 * Runs a debounced search driven by a query flow. Every new query cancels the pending search and
 * clears the results. Unless the query is blank, it then starts a job that waits one second,
 * reports a Search event, queries the repository and maps each hit to a SearchResult. Results and
 * a loading flag are exposed as read-only state flows beside their mutable sources.
 */
package ai.ralrevia.app.features.ava_negar.ui.search

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import data.SearchRepository
import event.SearchEvent
import eventhandler.SearchEventHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mapper.toSearchResult
import kotlin.coroutines.cancellation.CancellationException

class SearchViewModel(
    private val repository: SearchRepository,
    private val eventHandler: SearchEventHandler,
): ViewModel() {
    init {
        // Snapshot states that are created but never read
        mutableStateOf<Any?>(null)
        mutableStateOf<Any?>(null)
    }

    val query: MutableStateFlow<String> = MutableStateFlow("")
    val queryState: StateFlow<String> = query.asStateFlow()
    /**
     * Results start as an empty list, and null is written only when the repository call throws, so
     * callers must tell a failure (null) apart from no results (empty).
     */
    val results: MutableStateFlow<List<SearchResult>?> = MutableStateFlow(listOf())
    val resultsState: StateFlow<List<SearchResult>?> = results.asStateFlow()
    val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isLoadingState: StateFlow<Boolean> = isLoading.asStateFlow()

    private var searchJob: Job? = null

    init {
        queryState.onEach { searchTerm ->
            searchJob?.cancel()
            // Because the list is cleared before the blank check, a blank query also empties it,
            // and old results never sit beside a new term.
            results.value = listOf()
            if (searchTerm.isBlank()) {
                isLoading.update { false }
                return@onEach
            }

            searchJob = viewModelScope.launch(Dispatchers.IO) {
                isLoading.update { true }
                // This delay is the debounce. If "a" is typed and then "ab" within a second, the
                // first job is cancelled here before any event or request is made.
                delay(1000)
                eventHandler.handle(SearchEvent.Search(searchTerm))
                val searchResults = try {
                    repository.search(searchTerm).map { it.toSearchResult() }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    isLoading.update { false }
                    results.value = null
                    return@launch
                }
                // Loading is cleared on success and on a throwing search alike; a job cancelled by a
                // newer term publishes nothing.
                withContext(Dispatchers.Main) {
                    ensureActive()
                    isLoading.update { false }
                    results.value = searchResults
                }
            }
        }.launchIn(viewModelScope)
    }
}
