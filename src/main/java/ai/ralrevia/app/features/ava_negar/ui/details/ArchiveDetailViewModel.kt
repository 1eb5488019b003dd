/*
 * Holds the state for one archive entry, identified by the id read from the saved state. It
 * observes that archive from the repository on the IO dispatcher and copies each emission into
 * archiveData, the edited text and the first titles entry. When an emission has a file path, the
 * file is loaded into the AudioPlayer if it exists; otherwise fileMissing is raised.
 * saveEditedText writes the text back through the repository, and onCleared stops and releases the
 * MediaPlayer.
 */
package ai.ralrevia.app.features.ava_negar.ui.details

import ai.ralrevia.app.features.ava_negar.data.ArchiveRepository
import android.app.Application
import android.media.MediaPlayer
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import java.io.File

class ArchiveDetailViewModel(
    val repository: ArchiveRepository,
    savedStateHandle: SavedStateHandle,
    application: Application,
) : AndroidViewModel(application) {
    var job: Job? = null

    var currentFile: File? = null

    val player = AudioPlayer(MediaPlayer(), application)

    private val _fileMissing = mutableStateOf(false)
    val fileMissing: State<Boolean> = _fileMissing

    /**
     * Falls back to 0 when no id was saved under the "id" key.
     */
    private val _archiveId: MutableIntState = mutableIntStateOf(savedStateHandle["id"] ?: 0)
    val archiveId: IntState = _archiveId
    val archiveData = MutableStateFlow<ArchiveData?>(null)
    val archiveDataFlow = archiveData.asStateFlow()
    val titles = arrayListOf("default")
    /**
     * Starts at 0 because titles holds exactly one entry.
     */
    val lastIndex = mutableIntStateOf(titles.size - 1)
    private val _editedText = mutableStateOf("")
    val editedText: State<String> = _editedText

    init {
        viewModelScope.launch {
            repository.observeArchive(archiveId.intValue).flowOn(Dispatchers.IO)
                .collect {
                    // A null emission sets archiveData to null but leaves the edited text, titles
                    // and player as they were.
                    archiveData.value = it?.toArchiveData
                    it?.toArchiveData?.title?.let { title ->
                        _editedText.value = title
                        // Replaces the "default" placeholder in place, so titles keeps one entry.
                        titles[0] = title
                    }
                    it?.filePath?.let {
                        val file = File(it)
                        if (file.exists())
                            player.load(file, false, false)
                        else
                            _fileMissing.value = true
                    }
                }
        }
    }

    override fun onCleared() {
        player.mediaPlayer.run {
            stop()
            release()
        }
    }

    fun saveEditedText() {
        // Uses the process-wide lifecycle scope rather than viewModelScope, so the save is not
        // cancelled when this ViewModel is cleared.
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            repository.saveText(_archiveId.intValue, editedText.value)
        }
    }
}
