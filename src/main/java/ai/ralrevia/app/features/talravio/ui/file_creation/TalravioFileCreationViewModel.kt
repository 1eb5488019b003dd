/*
 * Backs the text-to-speech creation screen. It keeps the typed text with an undo and redo history,
 * switches between the speaker, file-chooser and permission sheets, plays a speaker sample and
 * sends the text for conversion. Compose state holds what the UI reads, while one-off snackbar
 * texts go out through a shared flow. uploadFile has the server check the text before queuing it
 * through the repository, then resets the history and moves to the archive. playSpeakerSample and
 * resetPlayer share the sample player and its loading job, and every speaker change calls
 * resetPlayer.
 */
package ai.ralrevia.app.features.talravio.ui.file_creation

import ai.ralrevia.app.R
import ai.ralrevia.app.features.talravio.data.TalravioRepository
import android.app.Application
import android.content.SharedPreferences
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import javax.inject.Inject
import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.material.SnackbarHostState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.analytics.EventHandler
import app.network.result.Result
import app.talravio.filecreation.CreationSheet
import app.talravio.filecreation.doNotShowTooltipAgain
import app.talravio.filecreation.putDeniedPermissionToSharedPref
import app.files2.Speaker
import app.talravio.filecreation.SpeakerStatus
import app.talravio.navigation.TalravioScreenRoutes
import bottomsheet.ViraBottomSheetState
import common.UiIdle
import common.UiLoading
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

@HiltViewModel
class TalravioFileCreationViewModel @Inject constructor(
    private val repository: TalravioRepository,
    internal val preferences: SharedPreferences,
    private val dataStore: DataStore<Preferences>,
    application: Application
) : AndroidViewModel(application) {

    private val _eventFlow: MutableSharedFlow<Any> = MutableSharedFlow()
    val eventFlow: SharedFlow<Any> = _eventFlow
    /**
     * Starts with one empty entry so undo can return to a blank field. It is never empty, because
     * the only clear is followed by adding "" back.
     */
    private val textItems = arrayListOf("")
    /**
     * Starts at 0 for the single empty entry and stays within 0 to size minus 1.
     */
    val selectedIndex = mutableIntStateOf(textItems.size - 1)

    /**
     * Read once at creation, and true when the key has never been written.
     */
    val tooltipVisible =
        mutableStateOf(preferences.getBoolean("talravioFileCreationTooltipKey", true))

    private val _title = mutableStateOf("")
    val title: State<String> = _title
    /**
     * Formats the title with the stored counter, which is 1 when unset. uploadFile raises the
     * counter after each queued text, so a counter of 3 names this text with 3 and the next one
     * with 4.
     */
    fun getDefaultVoiceTitle(): String {
        return getApplication<Application>().getString(
            R.string.lbl_default_voice_title,
            preferences.getInt("defaultVoiceNameCounter", 1)
        )
    }

    /** The upload tooltip flag under the name the tooltip helpers use. */
    val showTooltip get() = tooltipVisible

    private val _text = mutableStateOf("")

    /** The text being written; each change is a new entry of [textHistory]. */
    val text: State<String> = _text

    /** The texts undo and redo move through; [historyIndex] is the one shown. */
    val textHistory: List<String> get() = textItems
    val historyIndex get() = selectedIndex

    /** The text field takes the focus when the screen opens. */
    val isFocusRequested = mutableStateOf(true)

    private val _requestState = MutableStateFlow<Any>(UiIdle)

    /** UiLoading while a text is being checked and queued, else UiIdle. */
    val requestState: Flow<Any> = _requestState

    private val _snackbarMessages = MutableSharedFlow<String>()
    val snackbarMessages: Flow<String> = _snackbarMessages

    private val _selectedSpeaker = mutableStateOf(Speaker.entries.first())
    val selectedSpeaker: State<Speaker> = _selectedSpeaker

    private val _speakerStatuses = mutableStateOf(Speaker.entries.associateWith { SpeakerStatus.IDLE })
    val speakerStatuses: State<Map<Speaker, SpeakerStatus>> = _speakerStatuses

    private val _selectedSheet = mutableStateOf<CreationSheet>(CreationSheet.OpenForChooseSpeaker)
    val selectedSheet: State<CreationSheet> = _selectedSheet

    private var player: MediaPlayer? = null
    private var sampleJob: Job? = null

    /** A new text drops the entries after the shown one and becomes the last entry. */
    fun onTextChange(value: String) {
        // Without this check, a field that writes back the same value would add a duplicate
        // history entry.
        if (value == _text.value) return
        // Drops the redo entries. With ["", "a", "ab"] at index 1 after an undo, typing "ax"
        // removes "ab", and the list becomes ["", "a", "ax"] at index 2.
        while (textItems.size - 1 > selectedIndex.intValue) textItems.removeAt(textItems.size - 1)
        textItems.add(value)
        selectedIndex.intValue = textItems.size - 1
        _text.value = value
    }

    /**
     * At index 0 there is nothing older, so nothing changes.
     */
    fun undo() {
        if (selectedIndex.intValue > 0) {
            selectedIndex.intValue -= 1
            _text.value = textItems[selectedIndex.intValue]
        }
    }

    fun redo() {
        // Redo works only while the entries left by an undo remain, which lasts until the next
        // edit trims them.
        if (selectedIndex.intValue < textItems.size - 1) {
            selectedIndex.intValue += 1
            _text.value = textItems[selectedIndex.intValue]
        }
    }

    /** The upload tooltip is not shown again once dismissed. */
    fun onTooltipDismissed() {
        doNotShowTooltipAgain()
    }

    fun selectSpeaker(speaker: Speaker) {
        // A sample of the previous speaker does not keep loading or playing after the change.
        resetPlayer()
        _selectedSpeaker.value = speaker
    }

    /** Convert opens the speaker picker, whose upload button sends the text. */
    fun onConvertClick(eventHandler: EventHandler, keyboardController: SoftwareKeyboardController?, sheetState: ViraBottomSheetState) {
        keyboardController?.hide()
        eventHandler.logEvent("talravio_convert_click")
        _selectedSheet.value = CreationSheet.OpenForChooseSpeaker
        sheetState.show()
    }

    /** The toolbar's upload opens the text-file chooser sheet. */
    fun onUploadClick(eventHandler: EventHandler, sheetState: ViraBottomSheetState) {
        eventHandler.logEvent("talravio_upload_file_click")
        _selectedSheet.value = CreationSheet.ChooseFile
        sheetState.show()
    }

    /**
     * Opens the system picker for a text file; below Android 13 reading storage needs its
     * permission first.
     */
    fun onOpenFileClick(
        context: Context,
        sheetState: ViraBottomSheetState,
        fileLauncher: ActivityResultLauncher<String>,
        permissionLauncher: ActivityResultLauncher<String>,
    ) {
        val permission = android.Manifest.permission.READ_EXTERNAL_STORAGE
        // On API 33 and up the check is skipped and the picker opens directly. Below that, the
        // permission request comes first, and onPermissionResult opens the picker once it is
        // granted.
        if (Build.VERSION.SDK_INT < 33 &&
            ContextCompat.checkSelfPermission(context, permission) != android.content.pm.PackageManager.PERMISSION_GRANTED
        ) {
            permissionLauncher.launch(permission)
        } else {
            // The sheet is hidden only when the picker opens here. While permission is being asked
            // it stays up, so it can switch to the denied sheet.
            sheetState.hide()
            fileLauncher.launch("text/plain")
        }
    }

    /** A refused permission is remembered and the sheet explains it. */
    fun onPermissionResult(
        isGranted: Boolean,
        context: Context,
        fileLauncher: ActivityResultLauncher<String>,
        snackbarHostState: SnackbarHostState,
        scope: CoroutineScope,
    ) {
        // Passes the refusal rather than the grant, so true means denied.
        putDeniedPermissionToSharedPref(!isGranted)
        if (isGranted) {
            fileLauncher.launch("text/plain")
        } else {
            _selectedSheet.value = CreationSheet.FileAccessPermissionDenied
            // The snackbar runs in the caller's scope, not in viewModelScope.
            scope.launch { snackbarHostState.showSnackbar(context.getString(R.string.permission_hint_read_external_storage)) }
        }
    }

    /**
     * The picked text file's first 2500 characters are appended to the text; a file that cannot be
     * read adds nothing.
     */
    fun onFileSelected(context: Context, uri: Uri?, scope: CoroutineScope) {
        // A null uri, such as when nothing is picked, leaves the text unchanged.
        if (uri == null) return
        scope.launch {
            val content = withContext(Dispatchers.IO) {
                // Reading runs on IO. A failure to open or read, or a null stream, becomes null
                // and then an empty string, which the next line ignores.
                runCatching { context.contentResolver.openInputStream(uri)?.bufferedReader()?.use { it.readText() } }.getOrNull()
            }.orEmpty()
            // Only the first 2500 characters are appended, so a 4000-character file adds 2500.
            // Going through onTextChange makes the append one undoable entry.
            if (content.isNotEmpty()) onTextChange(_text.value + content.take(2500))
        }
    }

    /**
     * Plays how the selected speaker sounds: the speaker says its own name. A second tap while it
     * plays stops it.
     */
    fun playSpeakerSample() {
        val speaker = _selectedSpeaker.value
        // A status of LOADING or PLAYING makes this tap a stop. resetPlayer cancels the job and
        // returns every speaker to IDLE.
        if (_speakerStatuses.value[speaker] != SpeakerStatus.IDLE) {
            resetPlayer()
            return
        }
        setStatus(speaker, SpeakerStatus.LOADING)
        // The job is kept so resetPlayer can cancel a sample that is still loading. The network
        // and file work runs on IO.
        sampleJob = viewModelScope.launch(Dispatchers.IO) {
            val remote = repository.remoteDataSource
            // The speaker's displayName is the text spoken. Only a success response gives an id;
            // any other response leaves it null and skips the download.
            val id = (remote.getSpeechFile(speaker.displayName, speaker.serverName, 1f) as? app.network.result.ApiResponse.SuccessResponse)?.data
            // There is one cache file per serverName, so a later sample of the same speaker writes
            // over it.
            val file = File(getApplication<Application>().cacheDir, "talravio_sample_${speaker.serverName}.wav")
            val downloaded = id != null &&
                remote.downloadFile(id, file, { _, _ -> }, true) is app.network.result.ApiResponse.SuccessResponse
            // Status changes, the snackbar emit and MediaPlayer setup run on the main thread.
            withContext(Dispatchers.Main) {
                if (!downloaded) {
                    setStatus(speaker, SpeakerStatus.IDLE)
                    _snackbarMessages.emit(getApplication<Application>().getString(R.string.talravio_creation_speech_post_error_msg))
                    return@withContext
                }
                // The previous player is released before it is replaced. prepare is the blocking
                // call, here on a local file.
                player?.release()
                player = MediaPlayer().apply {
                    setDataSource(file.absolutePath)
                    // When playback ends on its own, resetPlayer releases this player and sets
                    // every status back to IDLE.
                    setOnCompletionListener { resetPlayer() }
                    prepare()
                    start()
                }
                setStatus(speaker, SpeakerStatus.PLAYING)
            }
        }
    }

    fun resetPlayer() {
        // The job is cancelled before the player is released. With no job and no player, only the
        // statuses change.
        sampleJob?.cancel()
        sampleJob = null
        player?.release()
        player = null
        _speakerStatuses.value = Speaker.entries.associateWith { SpeakerStatus.IDLE }
    }

    private fun setStatus(speaker: Speaker, status: SpeakerStatus) {
        // Builds a new map with one entry replaced. Assigning a new value is what the State
        // reports to its readers.
        _speakerStatuses.value = _speakerStatuses.value + (speaker to status)
    }

    /**
     * Sends the text: the server first checks it may be spoken, then it is queued under the next
     * default title and the archive (which sends it) opens.
     */
    fun uploadFile(eventHandler: EventHandler, speaker: Speaker, navController: NavController, onPopBack: () -> Unit) {
        val content = _text.value
        // An empty text, or a request already marked loading, returns at once without logging or
        // sending.
        if (content.isEmpty() || _requestState.value == UiLoading) return
        eventHandler.logEvent("talravio_create_speech", "speaker" to speaker.serverName)
        viewModelScope.launch {
            _requestState.value = UiLoading
            // A true check result counts as a refusal: the inappropriate-text message shows and
            // nothing is queued. An error shows the general post error instead.
            when (val check = repository.checkSpeech(content)) {
                is Result.ErrorResult -> _snackbarMessages.emit(getApplication<Application>().getString(R.string.talravio_creation_speech_post_error_msg))
                is Result.SuccessResult -> if (check.data) {
                    _snackbarMessages.emit(getApplication<Application>().getString(R.string.talravio_creation_speech_post_inappropriate_msg))
                } else {
                    val title = getDefaultVoiceTitle()
                    repository.addToQueue(title, content, speaker.serverName)
                    // The counter goes up only after a text is queued, so the next text gets the
                    // next number.
                    preferences.edit().putInt("defaultVoiceNameCounter", preferences.getInt("defaultVoiceNameCounter", 1) + 1).apply()
                    // The history restarts as a single empty entry at index 0, matching the
                    // cleared field.
                    textItems.clear()
                    textItems.add("")
                    selectedIndex.intValue = 0
                    _text.value = ""
                    val archive = TalravioScreenRoutes.TalravioArchiveListScreen.route
                    // If the archive is the screen below, onPopBack returns to it rather than
                    // opening a second copy. Otherwise the archive is opened.
                    if (navController.previousBackStackEntry?.destination?.route == archive) onPopBack() else navController.navigate(archive)
                }
            }
            // This runs after every branch, so loading clears on error, refusal and success alike.
            _requestState.value = UiIdle
        }
    }

    override fun onCleared() {
        // Frees the sample player when the view model goes away.
        player?.release()
        player = null
    }
}
