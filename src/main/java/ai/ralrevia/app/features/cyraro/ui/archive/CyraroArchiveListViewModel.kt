/*
 * Drives an archive screen that lists tracking entries and photos, and downloads missing photos
 * one at a time. The allArchiveFiles combine is the hub: each emission from the repository, the
 * network tracker or the private state flows rebuilds the list. It also recomputes archiveItems as
 * the photos with no file on disk and, while screenState is Loading and the network is up, starts
 * the next download. When a download ends, downloadFile sets screenState back to Loading, which
 * re-runs the combine and picks the next missing photo. Selection and deletion work only on photos
 * already on disk.
 */
package ai.ralrevia.app.features.cyraro.ui.archive

import ai.ralrevia.app.R
import analytics.ImazhEventHandler
import android.app.Application
import android.content.SharedPreferences
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import common.ImazhSettings
import common.ImazhStorage
import common.UiMessage
import common.toStateFlow
import events.AnalyticsEvent
import files.ImazhFileUtils
import flows.combine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import model.ImazhArchiveItem
import model.ImazhArchiveView
import model.toImazhArchiveItem
import model.toImazhTrackingItem
import network.NetworkStatus
import network.NetworkStatusTracker
import repository.ImazhRepository
import result.CyraroDownloadState
import state.ImazhScreenState
import java.io.File

internal class CyraroArchiveListViewModel(
    private val preferences: SharedPreferences,
    private val repository: ImazhRepository,
    private val storage: ImazhStorage,
    private val application: Application,
    private val fileUtils: ImazhFileUtils,
    settings: ImazhSettings,
    private val eventHandler: ImazhEventHandler,
    networkStatusTracker: NetworkStatusTracker,
) : ViewModel() {
    private val isGrid = MutableStateFlow(true)
    private val archiveItems = MutableStateFlow<List<ImazhArchiveItem>>(emptyList())
    /**
     * Ids of photos whose last download did not succeed; the combine skips them and
     * isDownloadQueueEmpty counts them as still pending.
     */
    private val selectedIds = MutableStateFlow<List<Int>>(emptyList())
    val selectedIdsState: StateFlow<List<Int>> = selectedIds.asStateFlow()
    private val screenState = MutableStateFlow<ImazhScreenState>(ImazhScreenState.Loading)
    /**
     * The photo being downloaded, with its progress, or null when idle. Its id and progress are
     * copied into each rebuilt photo item; when null, -1 and 0f are passed so no photo matches.
     */
    private val downloadingItem = MutableStateFlow<ImazhArchiveItem?>(null)

    val isLoading = mutableStateOf(false)

    private val _hasTrackingItem = mutableStateOf(false)
    val hasTrackingItem: State<Boolean> = _hasTrackingItem

    /**
     * The first tracking entry seen by the previous combine run, kept only to detect when that
     * entry changes.
     */
    private var selectedItem: ImazhArchiveView? = null
    private var downloadJob: Job? = null

    val allArchiveFiles = toStateFlow(
        combine(
            repository.observeFiles().flowOn(Dispatchers.IO),
            networkStatusTracker.connected,
            screenState, archiveItems, selectedIds, downloadingItem
        ) { archiveFiles, networkStatus, state, notDownloaded, failedIds, downloading ->
            if (networkStatus !is NetworkStatus.Unavailable) {
                // While nothing is downloading, start with the next file that is still missing on disk
                if (state == ImazhScreenState.Loading && notDownloaded.isNotEmpty()) {
                    // A photo whose id is in selectedIds (download failed before) is skipped;
                    // anything else still missing is taken in list order.
                    val nextItem = notDownloaded.firstOrNull {
                        !failedIds.contains(it.id)
                    }
                    if (nextItem != null) {
                        screenState.update { ImazhScreenState.Downloading }
                        downloadFile(nextItem)
                        // Removing the id here keeps selectedIds free of the file that is now
                        // downloading.
                        selectedIds.update { ids -> ids.filter { it != nextItem.id } }
                    }
                }
            } else {
                // Losing the network cancels the running download and resets to Loading, so the
                // combine starts downloading again on the first emission where the network is
                // back.
                downloadingItem.emit(null)
                downloadJob?.cancel()
                downloadJob = null
                screenState.update { ImazhScreenState.Loading }
            }

            _isTrackingListEmpty.update { archiveFiles.trackings.isEmpty() }

            val files = buildList<ImazhArchiveView> {
                addAll(archiveFiles.trackings.map { it.toImazhTrackingItem() })
                val processedFiles = archiveFiles.photos.map {
                    it.toImazhArchiveItem(
                        downloading?.id ?: -1,
                        downloading?.progress ?: 0f,
                        downloading?.totalSize,
                        downloading?.downloadedSize
                    )
                }
                // archiveItems is the download queue: photos whose path has no file on disk.
                // Writing it here feeds the combine's own input, which re-runs the combine only
                // when the list really changes, since StateFlow drops equal values.
                archiveItems.update { processedFiles.filter { !File(it.path).exists() } }
                addAll(processedFiles)
            }

            // Trackings are added first, so this is the first tracking entry, or null if there are
            // none; hasTrackingItem is written only when that entry differs from the previous one.
            val trackingItem = files.filter { it !is ImazhArchiveItem }.firstOrNull()
            if (trackingItem != selectedItem) {
                _hasTrackingItem.value = trackingItem != null
            }
            selectedItem = trackingItem
            files
        },
        emptyList()
    )

    /**
     * Photos whose file exists on disk, meaning items from allArchiveFiles not in the archiveItems
     * queue. archiveItems is an input so the result is recomputed whenever the queue changes.
     */
    val filesInSelection = toStateFlow(
        combine(
            archiveItems,
            allArchiveFiles
        ) { _, filteredFiles ->
            filteredFiles
                .filterIsInstance<ImazhArchiveItem>()
                .filter { !isItemInArchive(it.id) }
        },
        emptyList()
    )

    val networkStatus = toStateFlow(networkStatusTracker.connected, NetworkStatus.Unavailable)

    private val _uiMessage = MutableSharedFlow<UiMessage>()
    val uiMessage: SharedFlow<UiMessage> = _uiMessage

    private val _selectedItemIds = mutableStateOf<Set<Int>>(emptySet())
    val selectedItemIds: State<Set<Int>> = _selectedItemIds

    private val _isDeleting = mutableStateOf(false)
    val isDeleting: State<Boolean> = _isDeleting

    private val _isSheetVisible = mutableStateOf(false)
    val isSheetVisible: State<Boolean> = _isSheetVisible

    private val _isSelecting = mutableStateOf(false)
    val isSelecting: State<Boolean> = _isSelecting

    private val _isTrackingListEmpty = MutableStateFlow(true)
    val isTrackingListEmpty: StateFlow<Boolean> = _isTrackingListEmpty.asStateFlow()

    /**
     * True only when no photo is missing on disk and no failed id waits in selectedIds.
     */
    val isDownloadQueueEmpty = toStateFlow(
        combine(archiveItems, selectedIdsState) { archive, selected ->
            archive.isEmpty() && selected.isEmpty()
        },
        true
    )

    private val isDialogVisible = mutableStateOf(false)

    init {
        viewModelScope.launch {
            // Replaces the initial true of isGrid; an unset preference gives false.
            isGrid.value = preferences.getBoolean("isGridPrefKey_CyraroArchiveList", false)
        }
    }

    fun clearSelection() {
        _isSelecting.value = false
        _selectedItemIds.value = emptySet()
    }

    /**
     * Suspends until every delete has finished: one IO coroutine per selected on-disk photo, all
     * joined before the selection and flags are reset. Selected ids that match no on-disk photo
     * are ignored.
     */
    suspend fun deleteSelectedItems() {
        _isDeleting.value = true

        filesInSelection.value.filter { item -> _selectedItemIds.value.any { it == item.id } }
            .map { item ->
                viewModelScope.launch(Dispatchers.IO) {
                    storage.delete(item.id, item.path)
                }
            }.forEach { it.join() }

        _selectedItemIds.value = emptySet()
        _isDeleting.value = false
        _isSelecting.value = false
    }

    fun downloadFile(item: ImazhArchiveItem) {
        // Only one download runs at a time; starting another cancels the current one.
        downloadJob?.cancel()
        downloadJob = viewModelScope.launch(Dispatchers.IO) {
            downloadingItem.value = item
            val result = repository.download(item.id, item.name, item.path) { downloaded, total ->
                val progress = downloaded / total.toFloat()
                // Progress is a byte fraction, for example 512 of 2048 gives 0.25; a total of 0
                // yields NaN or Infinity because this is float division. The copy applies only
                // while downloadingItem is non-null.
                downloadingItem.update {
                    it?.copy(
                        id = item.id,
                        totalSize = total,
                        downloadedSize = downloaded,
                        progress = progress
                    )
                }
            }
            // Returning to Loading re-triggers the combine, which then starts the next missing
            // photo.
            screenState.update { ImazhScreenState.Loading }
            if (result is CyraroDownloadState.Success) {
                selectedIds.update { ids -> ids.filter { it == item.id } }
            } else {
                // A failed id is added once; the combine then skips it while it stays in
                // selectedIds.
                selectedIds.update { ids ->
                    if (!ids.contains(item.id)) ids + item.id else ids
                }
            }
            // Clearing downloadingItem removes the progress values from the photo items on the
            // next rebuild.
            downloadingItem.emit(null)
            downloadJob = null
        }
    }

    /**
     * True when the id is in archiveItems, that is, when its photo has no file on disk yet.
     */
    fun isItemInArchive(id: Int): Boolean = archiveItems.value.any { it.id == id }

    fun saveToDownloadFolder(filePath: String, fileName: String): Boolean {
        eventHandler.logEvent(AnalyticsEvent("cyraro_download_picture"))
        // Free space must be strictly larger than the file: with 1000 bytes free, a 1000-byte file
        // is refused. The message is emitted in a coroutine while false is returned at once.
        if (storage.getAvailableSpace() <= File(filePath).length()) {
            viewModelScope.launch {
                _uiMessage.emit(UiMessage(application.getString(R.string.msg_not_enough_space), true))
            }
            return false
        }
        return fileUtils.saveToDownloads(filePath, fileName)
    }
}
