/*
 * Exposes one stored image, picked by the id in the saved state, and copies its file to a download
 * location on request. The id flow is switched to the repository flow for that id, mapped to a UI
 * model and held as a StateFlow. Before saving, free space is compared with the file size; if
 * space is short, an error message is emitted on a shared flow.
 */
package ai.ralrevia.app.features.cyraro.ui.details

import ai.ralrevia.app.R
import analytics.AnalyticsEvent
import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import common.StorageChecker
import common.UiMessage
import common.toStateFlow
import entity.ItemEntity
import eventhandler.EventHandler
import java.io.File
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import media.MediaSaver
import model.ImageItem
import model.toUiModelByDate
import repository.ImazhRepository

class CyraroDetailsViewModel(
    val application: Application,
    private val repository: ImazhRepository,
    private val sharedPreferences: SharedPreferences,
    private val storageChecker: StorageChecker,
    private val mediaSaver: MediaSaver,
    private val eventHandler: EventHandler,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * flatMapLatest drops the previous repository flow whenever the id changes. The id -1, which
     * is also the fallback when no id is stored, gives null without querying the repository.
     */
    val imageFlow: StateFlow<ImageItem?> = toStateFlow(
        savedStateHandle.getStateFlow("id", -1).flatMapLatest { itemId->
            if(itemId == -1){
                flowOf(null)
            }else{
                repository.getImage(itemId).map<ItemEntity?, ImageItem?> { entity-> entity?.toUiModelByDate(-1, -1f, null, null)}
            }
        },
        null
    )


    /**
     * Has no replay or buffer, so a message emitted while nobody collects is lost; eventChannel is
     * this same instance.
     */
    private val messageChannel : MutableSharedFlow<UiMessage> = MutableSharedFlow()
    val eventChannel: MutableSharedFlow<UiMessage> = messageChannel

    /**
     * Returns the saver's result only when a path exists and free space exceeds the file size. For
     * example, 4 MB free for a 5 MB file emits the message and returns false. The analytics event
     * is sent on every call.
     */
    fun saveItemToDownloadFolder(): Boolean{
        eventHandler.send(AnalyticsEvent("cyraro_download_picture"))
        imageFlow.value?.path?.let {
            if (storageChecker.availableSpace() > File(it).length()) {
                val fileName = File(it).nameWithoutExtension
                return mediaSaver.save(it, fileName)
            } else {
                viewModelScope.launch {
                    messageChannel.emit(
                        UiMessage(
                            application.getString(R.string.msg_not_enough_space),
                            error = true
                        )
                    )
                }
            }
        }
        return false
    }
}
