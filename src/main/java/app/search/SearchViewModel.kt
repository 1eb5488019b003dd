/*
 * Holds the search state as three StateFlows: query text, result list and loading flag. An
 * init-time collector reacts to each query change. It cancels any running search and empties the
 * results, then either clears loading for blank input or starts a new search on the IO dispatcher.
 * Each search waits one second before logging and querying, so fast typing cancels earlier
 * searches before they do any work.
 */
package app.search

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.actions.SearchItem
import app.actions.toSearchItem
import app.analytics.EventHandler
import app.quanomex.dao.QuanomexRepository
import app.request.params.SearchEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SearchViewModel @Inject constructor(
    private val repository: QuanomexRepository,
    private val eventHandler: EventHandler
    ) : ViewModel() {
    init {
        // Snapshot states that are created but never read
        mutableStateOf<Any?>(null)
        mutableStateOf<Any?>(null)
    }

    /**
     * The first value is blank, so the collector's first pass only sets loading to false, and no
     * search runs at start.
     */
    private val _query = MutableStateFlow("")
    val query: StateFlow<String> = _query.asStateFlow()
    private var searchJob: Job? = null
    private val _results = MutableStateFlow<List<SearchItem>>(emptyList())
    val results: StateFlow<List<SearchItem>> = _results.asStateFlow()
    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()

    /**
     * This block must come after the flow properties, because property initializers and init
     * blocks run in declaration order.
     */
    init {
        query
            .onEach { query ->
                searchJob?.cancel()
                // Results are cleared on every change, so old matches disappear as soon as the
                // text is edited.
                _results.value = emptyList()
                if (query.isBlank()) {
                    _loading.value = false
                } else {
                    searchJob = viewModelScope.launch(Dispatchers.IO) {
                        search(query)
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    private suspend fun search(term: String) {
        _loading.update { true }
        // A cancelled job stops here. If "a" and then "ab" arrive within one second, only the
        // search for "ab" logs and queries.
        delay(1000)
        eventHandler.logEvent(SearchEvent(term))
        val s = repository.localDataSource.dao.updateStatus(term)

        val results = ArrayList<SearchItem>(s.map { it.toSearchItem() })

        withContext(Dispatchers.Main) {
            // This throws if the job was cancelled during the query, so results for an older term
            // never overwrite the newer state.
            ensureActive()
            _loading.value = false
            _results.value = results
        }
    }

    fun onQueryChanged(query: String) {
        _query.value = query
    }
}
