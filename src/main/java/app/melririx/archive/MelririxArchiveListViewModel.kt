package app.melririx.archive

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import app.actions.LoadingState
import app.files2.FileAction
import app.files2.ProcessedFileView
import app.ui3.ChatInitialState
import app.upload.UploadState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import melririx.MelririxRepository

/**
 * The voice-conversion archive: the files being checked, uploaded, converted and the converted
 * ones, with the download of a converted voice and the sheet the user acts on. Its work is in the
 * continuations beside it (delete, download, rename, check again, convert).
 */
class MelririxArchiveListViewModel(
    internal val repository: MelririxRepository,
    @JvmField val preferences: SharedPreferences,
    application: Application,
) : AndroidViewModel(application) {

    /** Ids of checking files taken off the list; checking a file again takes its id out. */
    @JvmField
    val hiddenFileNames = MutableStateFlow<List<String>>(emptyList())

    /** Each emission starts the check of the pending files over. */
    val requestChannel = MutableSharedFlow<ChatInitialState>(extraBufferCapacity = 1)

    val loadingState = MutableStateFlow<LoadingState>(LoadingState.Idle)

    /** The converted file being downloaded, with its byte count and progress (null: none). */
    @JvmField
    val downloadingFile = MutableStateFlow<ProcessedFileView?>(null)

    /** The download in progress; the same flow as [downloadingFile]. */
    val trackingSession: MutableStateFlow<ProcessedFileView?> get() = downloadingFile

    var downloadJob: Job? = null
    var fileJob: Job? = null
    var archiveJob: Job? = null

    val uploadState = MutableStateFlow<UploadState>(UploadState.Idle)

    /** Ids of the converted files whose download failed and is offered again. */
    val selectedIds = MutableStateFlow<List<Int>>(emptyList())

    /** Converted files waiting for their download. */
    val selectedFiles = MutableStateFlow<List<ProcessedFileView>>(emptyList())

    /** True while a storage permission the user denied keeps a save from running. */
    @JvmField
    val isTrackingOrUploading = MutableStateFlow(false)

    /** The action sheet shown for a file (null: none). */
    @JvmField
    val filterStateFlow = MutableStateFlow<FileAction?>(null)

    fun setFilter(action: FileAction?) {
        filterStateFlow.value = action
    }

    fun removeSelectedId(fileId: Int) {
        selectedIds.update { ids -> ids.filter { it != fileId } }
    }

    fun removeSelectedItem(fileId: Int) {
        selectedFiles.update { files -> files.filter { it.id != fileId } }
    }

    /** Copies a converted voice to the Downloads folder under [title]; false when it failed. */
    fun saveToDownloadFolder(filePath: String, title: String): Boolean =
        repository.database.fileOperationHelper.copyFileToDownloadFolder(filePath, title)
}
