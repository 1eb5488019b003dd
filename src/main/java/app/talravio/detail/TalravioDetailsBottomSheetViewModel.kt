/*
 * Backs a details bottom sheet. It owns a player, exposes the current item as a StateFlow reloaded
 * from the repository, and sends feedback and then refreshes that item. It also saves files to the
 * download folder, reporting failures as snackbar events, and stores the permission-denial flag.
 * The work runs in viewModelScope, and onCleared releases the player.
 */
package app.talravio.detail

import android.app.Application
import android.content.SharedPreferences
import android.media.MediaPlayer
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import ai.ralrevia.app.features.talravio.data.TalravioRepository
import app.files.DownloadSaver
import app.ui.screen.VoicePlayer
import app.ui3.UiError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

class TalravioDetailsBottomSheetViewModel(
    private val preferences: SharedPreferences,
    private val downloader: DownloadSaver,
    private val repository: TalravioRepository,
    private val application: Application,
) : AndroidViewModel(application) {
    val playback = VoicePlayer(MediaPlayer(), application)

    private val mutableStatus = MutableStateFlow<TalravioItem?>(null)
    val status = mutableStatus.asStateFlow()

    /**
     * Marks feedback as sent in the repository on the IO dispatcher, then reloads the item so
     * status reflects the change.
     */
    fun updateFeedbackSent(fileId: Int) = viewModelScope.launch(Dispatchers.IO) {
        repository.updateFeedbackSent(fileId)

        getProcessedFile(fileId)
    }

    fun getProcessedFile(id: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // Takes only the first emission of the repository flow. If that emission is null or
            // the flow is empty, status keeps its previous value.
            val file = repository.getProcessedFile(id).firstOrNull()
            file?.let {
                mutableStatus.value = UploadStatusMapper.toTalravioItem(it, -1, -1f, null, null, null)
            }
        }
    }

    private val mutableEvents = MutableSharedFlow<UiError>()
    val events: SharedFlow<UiError> = mutableEvents

    private val mutableState = mutableStateOf<PaletteStylizationViewModel>(PaletteStylizationViewModel.Idle)
    val state: State<PaletteStylizationViewModel> = mutableState

    override fun onCleared() {
        playback.release()
    }

    fun giveFeedback(item: TalravioItem, isBad: Boolean) {
        // With an empty id no feedback is sent; only the feedback-sent flag is updated and the
        // item reloaded.
        if (item.id.isEmpty()) {
            updateFeedbackSent(item.fileId)
            return
        }

        viewModelScope.launch {
            // A text of exactly 1000 characters gives true, and one of 1001 characters gives
            // false.
            val textNotLongerThanThousand = item.text.length <= 1000
            repository.sendFeedback(item.id, isBad, textNotLongerThanThousand)

            updateFeedbackSent(item.fileId)
        }
    }

    /**
     * Returns true only when the save succeeds. On failure it emits a snack UiError, and because
     * events has no replay, only collectors active at that moment receive it.
     */
    fun saveToDownloadFolder(filePath: String, fileName: String): Boolean {
        return downloader.saveFile(filePath, fileName).onFailure { failure ->
            viewModelScope.launch {
                mutableEvents.emit(
                    UiError(
                        message = failure.toMessage(application),
                        isSnack = true
                    )
                )
            }
        }.isSuccess
    }

    fun putDeniedPermissionToSharedPref(shouldShowRationale: Boolean) {
        viewModelScope.launch {
            preferences.edit()
                .putBoolean("deniedPermission_android.permission.WRITE_EXTERNAL_STORAGE", shouldShowRationale)
                .apply()
        }
    }
}
