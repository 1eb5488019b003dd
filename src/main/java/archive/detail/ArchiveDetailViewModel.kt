package archive.detail

import android.app.Application
import android.content.SharedPreferences
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import archive.detail.MenuAction
import app.quanomex.dao.QuanomexRepository2
import app.files.DownloadSaver
import app.ui.screen.VoicePlayer
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import java.io.File

/**
 * Holds playback, the loaded archive entry and error flags for one detail screen identified by the
 * saved "id" argument.
 */
class ArchiveDetailViewModel(
    val repository: QuanomexRepository2,
    val prefs: SharedPreferences,
    private val dataStore: DownloadSaver,
    savedStateHandle: SavedStateHandle,
    application: Application
) : AndroidViewModel(application) {

    internal val player = VoicePlayer(MediaPlayer(), application)
    /**
     * A missing "id" falls back to an empty string, which is still passed to loadRequest.
     */
    internal val idState = mutableStateOf(savedStateHandle.get<String>("id") ?: "")
    val id = idState
    internal val archiveState = mutableStateOf(ArchiveDetail(""))
    val archiveDetail = archiveState
    internal val archiveStateFlow = MutableStateFlow<MenuAction?>(null)
    val archive = archiveStateFlow.asStateFlow()
    /**
     * Index 0 is overwritten with the loaded title; "default" only shows before the first load.
     */
    internal val titles = arrayListOf("default")
    /**
     * Starts at 0 because titles has one element.
     */
    internal val lastIndexState = mutableIntStateOf(titles.size - 1)
    internal val titleState = mutableStateOf("")
    val title = titleState
    internal val errorState = mutableStateOf(false)
    val error = errorState
    /**
     * Unlimited capacity means send never suspends; values queue until collected.
     */
    internal val channel = Channel<Int>(Channel.UNLIMITED)
    internal val channelFlow = channel.receiveAsFlow()

    /**
     * Construction failure leaves this null, and feedback then treats the duration as zero.
     */
    internal val metadataRetriever = try {
        MediaMetadataRetriever()
    } catch (_: Throwable) {
        null
    }

    private var currentFile: File? = null
    private var job: Job? = null

    init {
        viewModelScope.launch {
            repository.loadRequest(idState.value).collect(ArchiveDetailCollector(this@ArchiveDetailViewModel))
        }
    }

    /**
     * Releases the MediaPlayer when the screen's ViewModel is cleared.
     */
    override fun onCleared() {
        player.release()
    }

    fun saveEditedText() {
        // Runs in the process-wide scope so the save continues after this ViewModel is cleared.
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            val title = titleState.value
            val text = idState.value
            repository.localDataSource.dao.insertFile(title, text)
        }
    }

    fun updateFeedbackSent(id: String) = viewModelScope.launch {
        UpdateFeedbackSentCoroutine(this@ArchiveDetailViewModel, id).run()
    }
}
