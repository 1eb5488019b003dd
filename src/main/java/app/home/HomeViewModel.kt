/*
 * Holds the home screen's state and drives its bottom sheet. The changelog flow from
 * VersionRepository is collected eagerly into items, and updateInfo takes the newest entry from
 * it. setUiState switches the sheet and, for the changelog and rating states, launches the
 * coroutines that record them. At construction it reads the notification setting and checks a
 * stored timestamp, and it sends EnoughTimePassed through a buffered channel once a week has gone
 * by.
 */
package app.home

import ai.ralrevia.app.R
import android.content.Context
import android.content.SharedPreferences
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AppEvent
import app.analytics.EventHandler
import app.common.LoadResult
import app.config.ui.ConfigState
import app.home.data.VersionRepository
import app.home.sheet.UiState
import app.ui.bottomsheet.AppSheetState
import app.update.DownloadState
import bottomsheet.ViraBottomSheetValue
import data.version.VersionDto
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The home screen's state: the bottom sheet it shows, the changelog and update of the versions
 * after this one, the notification badge and the rating prompt.
 */
class HomeViewModel(
    context: Context,
    val preferences: SharedPreferences,
    versionRepository: VersionRepository,
) : ViewModel() {
    /**
     * Read once at construction; a null versionName becomes an empty string.
     */
    val appVersion: State<String> = mutableStateOf(
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    )

    /** The release notes of the versions after this one, oldest first. */
    val items: StateFlow<List<VersionDto>> =
        versionRepository.changelog().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** The newest version after this one, or null when this one is the newest. */
    val updateInfo: StateFlow<VersionDto?> =
        items.map { it.lastOrNull() }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val downloadState: Flow<DownloadState> = MutableStateFlow(DownloadState.Idle)

    /** True while the notifications of the app are off, so the drawer shows a badge; [readNotifications] reads it again. */
    private val notificationsOff = MutableStateFlow<LoadResult<Boolean>>(LoadResult.Success(false))
    /**
     * Exposes the same flow as notificationsOff, so LoadResult.Success(true) means notifications
     * are off.
     */
    val profileState: StateFlow<LoadResult<Boolean>> = notificationsOff

    /** Reads whether the notifications are off now: the system's settings can switch them at any time. */
    fun readNotifications(context: Context): LoadResult<Boolean> =
        LoadResult.Success(!NotificationManagerCompat.from(context).areNotificationsEnabled()).also { notificationsOff.value = it }

    private val updateDismissedState = MutableStateFlow(false)
    val updateDismissed: StateFlow<Boolean> = updateDismissedState.asStateFlow()
    /**
     * A synchronous read of the same flag, for callers that are not in a coroutine.
     */
    val isUpdateDismissed: Boolean get() = updateDismissedState.value

    /** True until the changelog of this version has been shown once. */
    val _shouldShowItems = MutableStateFlow(versionRepository.changelogVersion < CURRENT_VERSION)
    val shouldShowItems: StateFlow<Boolean> = _shouldShowItems.asStateFlow()

    val bannerClicked: StateFlow<Boolean> = MutableStateFlow(false)
    val newFeatures: StateFlow<Set<HomeItemType>> = MutableStateFlow(emptySet())

    /** The switched-off tile the UnavailableTile sheet tells about. */
    val unavailableTile: MutableState<ConfigState?> = mutableStateOf(null)

    /**
     * A Compose State, so the sheet recomposes whenever setUiState writes it; it starts as Idle.
     */
    private val uiStateValue = mutableStateOf<UiState>(UiState.Idle)
    val uiState: State<UiState> = uiStateValue

    /**
     * BUFFERED lets init send with trySend before any collector exists; receiveAsFlow hands each
     * event to a single collector, so it is consumed once.
     */
    private val eventChannel = Channel<HomeEvent>(Channel.BUFFERED)
    val events: Flow<HomeEvent> = eventChannel.receiveAsFlow()

    init {
        readNotifications(context)
        // The rating prompt comes back a week after it was last shown; the first start only
        // starts the clock.
        val now = System.currentTimeMillis()
        // -1 means the key was never written, that is, this is the first start.
        val lastPrompt = preferences.getLong("currentTimePrefKey", -1L)
        if (lastPrompt == -1L) {
            preferences.edit { putLong("currentTimePrefKey", now) }
        } else if (now - lastPrompt >= RATING_INTERVAL_MILLIS) {
            // Example: a prompt stored on day 0 and read on day 8 gives a difference above
            // 604,800,000 ms, so the event is sent; on day 6 nothing is sent.
            eventChannel.trySend(HomeEvent.EnoughTimePassed)
        }
    }

    fun setUiState(state: UiState) {
        // The state is written before the side effects are launched, so the sheet content changes
        // without waiting for them.
        uiStateValue.value = state
        if (state == UiState.Search) {
            viewModelScope.launch { UpdateChangelogVersionCoroutine(this@HomeViewModel)() }
        }
        // The rating prompt restarts its week each time it is shown.
        if (state == UiState.Done) {
            viewModelScope.launch { PutCurrentTimeDayCoroutine(this@HomeViewModel)() }
        }
    }

    /** An empty sheet (Idle) isn't opened; every other change is allowed. */
    fun onSheetValueChange(value: ViraBottomSheetValue): Boolean =
        !(value != ViraBottomSheetValue.Hidden && uiStateValue.value == UiState.Idle)

    /** Notifications off now: the prompt to turn them on; on: a note that they are. */
    fun onNotificationsClick(
        context: Context,
        eventHandler: EventHandler,
        snackbarHostState: SnackbarHostState,
        sheetState: AppSheetState,
        profileState: LoadResult<Boolean>,
    ) {
        eventHandler.logEvent(AppEvent("notifications_click"))
        // Reads the setting afresh, which also updates notificationsOff, so the choice below uses
        // the current value.
        val state = readNotifications(context)
        // Only Success(true), meaning notifications are off, opens the Drawer sheet. The state is
        // set before show, so the sheet isn't refused as Idle.
        if (state is LoadResult.Success && state.value) {
            setUiState(UiState.Drawer)
            sheetState.show()
        } else {
            // showSnackbar suspends until the snackbar is gone, so it runs in viewModelScope.
            viewModelScope.launch { snackbarHostState.showSnackbar(context.getString(R.string.notifications_are_on)) }
        }
    }

    /** The update sheet was closed without updating. */
    fun onUpdateDismissed() {
        updateDismissedState.value = true
    }

    companion object {
        /**
         * Compared with the repository's changelogVersion; a stored value below this one makes
         * shouldShowItems start true.
         */
        const val CURRENT_VERSION = 30107000
        /**
         * 7 days × 24 h × 60 min × 60 s × 1000 ms = 604,800,000 ms; the L on the first factor
         * keeps the product a Long.
         */
        private const val RATING_INTERVAL_MILLIS = 7L * 24 * 60 * 60 * 1000
    }
}
