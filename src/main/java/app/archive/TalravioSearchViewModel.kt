/*
 * Turns typed search text into file summaries. onQuery sets the query flow, and an observer
 * started in init reacts to each new value: it clears the results and cancels the running search.
 * For non-blank text it then launches a delayed repository search on the IO dispatcher, whose rows
 * become summaries with a formatted creation time.
 */
package app.archive

import ai.ralrevia.app.features.talravio.data.TalravioRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import format.DurationFormatter as DateFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TalravioSearchViewModel(
    private val repository: TalravioRepository
) : ViewModel() {
    private val _query = MutableStateFlow("")
    val query: StateFlow<String> = _query.asStateFlow()

    private val _results = MutableStateFlow<List<app.archive.ProcessedFileSummary>>(emptyList())
    val results: StateFlow<List<app.archive.ProcessedFileSummary>> = _results.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private var searchJob: Job? = null

    init {
        query
            .onEach { search ->
                searchJob?.cancel() // cancel only previous jobs
                // Old results are cleared at once, so a new query never shows rows from the
                // previous one.
                _results.value = emptyList()
                if (search.isBlank()) {
                    _isLoading.update { false }
                    return@onEach
                }
                searchJob = viewModelScope.launch(Dispatchers.IO) {
                    _isLoading.update { true }
                    // Acts as a debounce: typing "ab" and then "abc" 300 ms later cancels the
                    // first job inside this wait, so only "abc" reaches the repository.
                    delay(1000)
                    val searchResults = repository.search(search).map {
                        ProcessedFileSummary(it.fileName, it.id, DateFormatter.format(it.createdAt))
                    }
                    _isLoading.update { false }
                    _results.value = searchResults
                }

            }
            .launchIn(viewModelScope)
    }

    /** The search field changed: searches for [query] after the pause above. */
    fun onQuery(query: String) {
        _query.value = query
    }
}
