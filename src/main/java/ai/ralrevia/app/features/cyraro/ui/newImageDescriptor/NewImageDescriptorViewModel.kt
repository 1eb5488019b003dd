/*
 * Holds the state of a screen for editing an image prompt: the prompt text, the chosen category
 * options, a status, a list of stored records for display and a first-run flag. When the saved
 * state carries an id other than -1, init loads that record and applies its prompt, category ids
 * and status through refreshItems. A second coroutine keeps displayItems in step with the record
 * list from the DAO. setPrompt and generatePrompt share autoFillEnabled, which decides whether
 * generatePrompt runs its callback or inserts a random prompt.
 */
package ai.ralrevia.app.features.cyraro.ui.newImageDescriptor

import android.content.SharedPreferences

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import common.AppConfig
import common.IdleState
import common.toStateFlow

import events.ImageEventHandler

import repository.CategorySource
import repository.ImageRepository
import repository.ImageStatus

import date.ItemFormatter
import date.Timestamp

import model.Selection
import model.toSelection

import uimodel.CategoryOption
import uimodel.DisplayItem

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NewImageDescriptorViewModel(
    private val repository: ImageRepository,
    private val preferences: SharedPreferences,
    private val config: AppConfig,
    private val eventHandler: ImageEventHandler,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    // Prompt input
    private val _prompt = mutableStateOf("")
    val prompt: State<String> = _prompt

    // Callback gating
    private val autoFillEnabled = mutableStateOf(false)
    private val _promptEdited = mutableStateOf(true)
    val promptEdited: State<Boolean> = _promptEdited

    // Categories
    val categoriesFlow = toStateFlow(
        this,
        flow(CategorySource(null)).map { value ->
            value.mapValues { (_, list) ->
                list.map { CategoryOption(id = it.id, name = it.name, description = it.description) }.toSet()
            }
        },
        emptyMap()
    )
    private val _selectedItems = mutableStateOf<List<CategoryOption>>(emptyList())
    val selectedItems: State<List<CategoryOption>> = _selectedItems
    private val _status = mutableStateOf(ImageStatus.None)
    val status: State<ImageStatus> = _status
    /**
     * Emits a single list of every ImageStatus value.
     */
    val allStatuses = flowOf(ImageStatus.values().toList()).flowOn(Dispatchers.IO)
    private val _displayItems = mutableStateOf<List<DisplayItem>>(emptyList())
    val displayItems: State<List<DisplayItem>> = _displayItems

    // Onboarding
    private val _firstRun = mutableStateOf(preferences.getBoolean("cyraroNewImageDescriptorFirstRunKey", true))
    /**
     * Read once from preferences at construction and true when the key is absent.
     */
    val firstRun: State<Boolean> = _firstRun

    private suspend fun refreshItems(item: Selection) {
        // Waits for loaded categories when the record has selected ids; ids not found in them are
        // dropped from the selection.
        val selected = categoriesFlow.first { it.isNotEmpty() || item.selectedIds.isEmpty() }
            .values.flatten().filter { item.selectedIds.contains(it.id) }
        // Going through setPrompt cuts a loaded prompt to 500 characters and sets autoFillEnabled
        // to true.
        setPrompt(item.prompt)
        _selectedItems.value = selected
        _status.value = item.status
    }

    init {
        viewModelScope.launch {
            // A missing id, the value -1 or an unknown record leaves the state at its defaults.
            val id = savedStateHandle.get<Int>("id") ?: return@launch
            if (id == -1) return@launch
            val entity = repository.localDataSource.dao.getById(id) ?: return@launch
            refreshItems(entity.toSelection(-1, -1.0f, null, null))
        }

        viewModelScope.launch(Dispatchers.IO) {
            // With collectLatest, a newer record list cancels mapping of the previous one that is
            // still running.
            repository.localDataSource.dao.getRecords().collectLatest { items ->
                withContext(Dispatchers.Main) {
                    _displayItems.value = items.map { item ->
                        val formattedDatetime = try {
                            // A formatter that throws, or returns null so that the non-null
                            // assertion throws, gives that item an empty date string instead of
                            // stopping collection.
                            ItemFormatter().format(Timestamp(item.createdAt))!!
                        } catch (e: Exception) {
                            ""
                        }
                        DisplayItem(item.id, formattedDatetime)
                    }
                }
            }
        }
    }

    /**
     * Input longer than 500 characters keeps only its first 500; a 620-character string keeps
     * characters 0 to 499.
     */
    fun setPrompt(newPrompt: String) {
        if (newPrompt.length <= 500) {
            _prompt.value = newPrompt
        } else {
            _prompt.value = newPrompt.substring(0, 500)
        }

        autoFillEnabled.value = true
        _promptEdited.value = true
    }

    /**
     * A non-blank prompt with auto-fill enabled runs the callback; otherwise a random prompt is
     * inserted and auto-fill is disabled, so a repeated call keeps drawing random prompts until
     * setPrompt is called again.
     */
    fun generatePrompt(onCallback: () -> Unit) {
        if (_prompt.value.isNotBlank() && autoFillEnabled.value) {
            onCallback()
        } else {
            setPrompt(repository.promptProvider.randomPrompt())
            // Must come after setPrompt, which sets the flag back to true.
            autoFillEnabled.value = false
        }
    }

    // Screen state
    private val _uiState = MutableStateFlow(IdleState)
    /**
     * Read-only view of the screen state, starting at IdleState.
     */
    val uiState = _uiState.asStateFlow()

}
