/*
 * Gives MelririxArchiveListViewModel its archive screen behaviour: list, upload, menu and sheet
 * clicks, saving a voice to Downloads, renaming and deleting. Sheet handlers record the file and
 * set selectedSheet, then show or hide the sheet in a coroutine on the UI dispatcher, so they
 * return before it moves. Database and file work runs in viewModelScope on Dispatchers.IO, and
 * one-shot effects go through uiEvents, which handleUiEvents drains. Saving runs through saveFile
 * and, when the system dialog is needed, onPermissionResult.
 */
package app.melririx.archive

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material.SnackbarHostState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import ai.ralrevia.app.R
import app.analytics.EventHandler
import app.files.model.CheckingFileEntity
import app.files2.CheckingFileView
import app.files2.FileAction
import app.files2.FileView
import app.files2.ProcessedFileView
import app.files2.Speaker
import app.files2.TrackingFileView
import app.files2.UploadingFileView
import app.main.SharedViewModel
import app.melririx.model.MelririxSheetType
import app.ui3.ChatInitialState
import app.ui3.isAndroid9OrLower
import app.upload.UploadState
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The archive files: checking, tracking and converted ones; uploads are listed on their own. */
typealias MelririxArchiveFile = FileView
typealias MelririxUploadingFile = UploadingFileView

/** A request of the activity's screens to close the one on top. */
val SharedViewModel.closeScreenEvent: SharedFlow<Unit> get() = navigateBack

/**
 * The preference key of a remembered denial is built from this name, as "deniedPermission_"
 * followed by it.
 */
private const val WRITE_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE

// The sheet moves on the UI dispatcher, whose frame clock its animation needs.
@OptIn(ExperimentalMaterial3Api::class)
private fun MelririxArchiveListViewModel.showSheet(sheetState: SheetState, sheet: MelririxSheetType) {
    // Set before the show is launched, so the sheet already holds the new content when it starts
    // to appear; the launch returns at once, before the sheet is visible.
    selectedSheet.value = sheet
    viewModelScope.launch(AndroidUiDispatcher.Main) { sheetState.show() }
}

@OptIn(ExperimentalMaterial3Api::class)
private fun MelririxArchiveListViewModel.hideSheet(sheetState: SheetState) {
    viewModelScope.launch(AndroidUiDispatcher.Main) { sheetState.hide() }
}

@OptIn(ExperimentalMaterial3Api::class)
fun MelririxArchiveListViewModel.confirmSheetValueChange(value: SheetValue): Boolean {
    if (value == SheetValue.Hidden) setFilter(null)
    return true
}

/** Opens the feature request once, when the screen asked for it. */
@OptIn(ExperimentalMaterial3Api::class)
suspend fun MelririxArchiveListViewModel.showFeatureSheetIfNeeded(
    sheetState: SheetState,
    shouldShowFeatureSheet: MutableState<Boolean>,
) {
    // The flag is cleared before the suspending show, so a second call during the animation, or a
    // later one, does not open the sheet again.
    if (!shouldShowFeatureSheet.value) return
    shouldShowFeatureSheet.value = false
    selectedSheet.value = MelririxSheetType.FeatureRequest
    sheetState.show()
}

/** Follows the view model's events for as long as the screen is shown. */
suspend fun MelririxArchiveListViewModel.handleUiEvents(
    navigateToNewFile: () -> Unit,
    snackbarHostState: SnackbarHostState,
    coroutineScope: CoroutineScope,
    context: Context,
) {
    // receiveAsFlow hands each event to one collector only, so it is handled once; collect
    // suspends until the channel closes or the calling coroutine is cancelled.
    uiEvents.receiveAsFlow().collect { event ->
        when (event) {
            MelririxArchiveListViewModel.UiEvent.NavigateToNewFile -> navigateToNewFile()
            is MelririxArchiveListViewModel.UiEvent.ShowMessage -> coroutineScope.launch {
                snackbarHostState.showSnackbar(event.message.ifEmpty { context.getString(R.string.network_error) })
            }
        }
    }
}

/** Stores a file from the new-audio screen as a checking file and starts its check. */
suspend fun MelririxArchiveListViewModel.importFile(title: String, speaker: Speaker, inputPath: String) {
    // Only the last imported path is remembered: importing A and then A again stores one row, but
    // A, B, A stores A twice.
    if (lastLoadedFileName == inputPath) return
    lastLoadedFileName = inputPath
    repository.database.dao.insertCheckingFile(
        CheckingFileEntity(System.currentTimeMillis(), UUID.randomUUID().toString(), title, inputPath, speaker.serverName, true)
    )
    // Emitted after the insert, so the row is already stored when requestChannel delivers
    // ChatInitialState.
    requestChannel.emit(ChatInitialState)
}

fun MelririxArchiveListViewModel.onAddClick() {
    uiEvents.trySend(MelririxArchiveListViewModel.UiEvent.NavigateToNewFile)
}

/** Checks the files whose check failed again and downloads the failed voices again. */
fun MelririxArchiveListViewModel.retry() {
    // Hidden files, selections and the failed upload state are reset first; returning uiState to
    // ChatInitialState and uploadState to Idle also removes the retry notices the list shows for
    // UiError and UploadState.Failed.
    hiddenFileNames.value = emptyList()
    selectedIds.value = emptyList()
    uploadState.value = UploadState.Idle
    uiState.value = ChatInitialState
    viewModelScope.launch { tryCheckAgain() }
    startNextDownload()
}

/**
 * A converted file: its voice is downloaded again when missing, else it is marked as seen and its
 * detail opens. A file whose check failed is checked again.
 */
fun MelririxArchiveListViewModel.onItemClick(file: MelririxArchiveFile, navigateToDetail: (Int) -> Unit = {}) {
    when (file) {
        is ProcessedFileView -> if (!File(file.filePath).exists()) {
            removeSelectedId(file.id)
            if (selectedFiles.value.none { it.id == file.id }) selectedFiles.update { it + file }
            startNextDownload()
        } else {
            // Marking as seen runs on IO and is skipped for a seen file; the detail opens without
            // waiting for it.
            if (!file.isSeen) viewModelScope.launch(Dispatchers.IO) { markFileAsSeen(file.id) }
            navigateToDetail(file.id) // a downloaded file opens its detail and player
        }
        is CheckingFileView -> if (file.isProper && file.id in hiddenFileNames.value) {
            hiddenFileNames.update { ids -> ids.filter { it != file.id } }
            viewModelScope.launch { tryCheckAgain() }
        }
        else -> Unit
    }
}

/** An upload that has finished opens its converted file; a failed one is sent again. */
fun MelririxArchiveListViewModel.onUploadingFileClick(
    file: MelririxUploadingFile,
    uploadingFiles: List<MelririxUploadingFile>,
    navigateToDetail: (Int) -> Unit,
) {
    // A file still in uploadingFiles is running or failed. A negative uploadingPercent means
    // failed, the same test the list uses to draw the failed state. A running upload ignores the
    // tap.
    if (uploadingFiles.any { it.id == file.id }) {
        if (file.uploadingPercent < 0f) retryUpload(file)
        return
    }
    // Otherwise the upload has finished: first() takes one snapshot of the converted files, and
    // the one with the same input path opens; without a match, nothing happens.
    viewModelScope.launch {
        val converted = repository.database.dao.observeProcessedFiles().first()
            .firstOrNull { it.inputFilePath == file.inputFilePath }
        if (converted != null) navigateToDetail(converted.id)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
private fun MelririxArchiveListViewModel.openFileSheet(file: MelririxArchiveFile, sheetState: SheetState, fileToAction: MutableState<FileView?>, type: MelririxSheetType) {
    fileToAction.value = file
    showSheet(sheetState, type)
}

/**
 * These four openers differ only in the MelririxSheetType they open; each type wraps the file so
 * the sheet content can read it back.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun MelririxArchiveListViewModel.onMenuClick(file: MelririxArchiveFile, sheetState: SheetState, fileToAction: MutableState<FileView?>) =
    openFileSheet(file, sheetState, fileToAction, MelririxSheetType.Menu(file))

@OptIn(ExperimentalMaterial3Api::class)
fun MelririxArchiveListViewModel.onRemoveClick(file: MelririxArchiveFile, sheetState: SheetState, fileToAction: MutableState<FileView?>) =
    openFileSheet(file, sheetState, fileToAction, MelririxSheetType.Remove(file))

@OptIn(ExperimentalMaterial3Api::class)
fun MelririxArchiveListViewModel.onRenameClick(file: MelririxArchiveFile, sheetState: SheetState, fileToAction: MutableState<FileView?>) =
    openFileSheet(file, sheetState, fileToAction, MelririxSheetType.Rename(file))

@OptIn(ExperimentalMaterial3Api::class)
fun MelririxArchiveListViewModel.onDetailsClick(file: MelririxArchiveFile, sheetState: SheetState, fileToAction: MutableState<FileView?>) =
    openFileSheet(file, sheetState, fileToAction, MelririxSheetType.Details(file))

fun MelririxArchiveListViewModel.retryUpload(file: MelririxUploadingFile) {
    // Removing the id from failedUploadIds clears the failed mark before the check runs again;
    // cancelUpload clears it too before deleting.
    failedUploadIds.update { it - file.id }
    viewModelScope.launch { tryCheckAgain() }
}

fun MelririxArchiveListViewModel.cancelUpload(file: MelririxUploadingFile) {
    failedUploadIds.update { it - file.id }
    viewModelScope.launch(Dispatchers.IO) { deleteUploadingFile(file) }
}

/** Another conversion: the sheet closes and the new-audio screen opens. */
@OptIn(ExperimentalMaterial3Api::class)
fun MelririxArchiveListViewModel.onConvertClick(file: MelririxArchiveFile, sheetState: SheetState) {
    // This writes the view model's fileToAction property, while the sheet openers above write the
    // MutableState passed to them.
    fileToAction.value = file
    hideSheet(sheetState)
    uiEvents.trySend(MelririxArchiveListViewModel.UiEvent.NavigateToNewFile)
}

@OptIn(ExperimentalMaterial3Api::class)
fun MelririxArchiveListViewModel.onExportClick(file: MelririxArchiveFile, sheetState: SheetState) {
    fileToAction.value = file
    showSheet(sheetState, MelririxSheetType.Export(file))
}

/**
 * Saves a converted voice to Downloads. Up to Android 9 this needs the storage permission: it is
 * asked for, unless the user denied it before, when the sheet offers the app's settings instead.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun MelririxArchiveListViewModel.saveFile(
    file: MelririxArchiveFile,
    format: String,
    eventHandler: EventHandler,
    context: Context,
    sheetState: SheetState,
    permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    snackbarHostState: SnackbarHostState,
    coroutineScope: CoroutineScope,
) {
    if (file !is ProcessedFileView) return
    eventHandler.logEvent("melririx_download_voice")
    fileToAction.value = file
    // The format is stored first, so saveNow names the file with it whether it runs now or after
    // the permission answer.
    saveFormat = format
    val granted = ContextCompat.checkSelfPermission(context, WRITE_STORAGE) == PackageManager.PERMISSION_GRANTED
    // From Android 10 on, the permission is not checked. Example: on Android 12 the file saves at
    // once; on Android 9 with no grant and no stored denial, the system dialog opens.
    if (!isAndroid9OrLower() || granted) {
        hideSheet(sheetState)
        saveNow(file, context, snackbarHostState, coroutineScope)
    } else if (preferences.getBoolean("deniedPermission_$WRITE_STORAGE", false)) {
        isTrackingOrUploading.value = true
        setFilter(FileAction.FileAccessPermissionDenied)
        selectedSheet.value = MelririxSheetType.PermissionDenied
    } else {
        // The sheet is hidden before the system dialog opens; the answer comes back through
        // onPermissionResult.
        hideSheet(sheetState)
        permissionLauncher.launch(WRITE_STORAGE)
    }
}

/** The extension the next saved voice gets. */
internal var MelririxArchiveListViewModel.saveFormat: String
    get() = preferences.getString("melririxSaveFormat", "mp3") ?: "mp3"
    set(value) = preferences.edit().putString("melririxSaveFormat", value).apply()

private fun MelririxArchiveListViewModel.saveNow(
    file: ProcessedFileView,
    context: Context,
    snackbarHostState: SnackbarHostState,
    coroutineScope: CoroutineScope,
) {
    // The name is the title plus the stored extension, e.g. "Hello" with "mp3" gives "Hello.mp3";
    // the snackbar text follows whether saveToDownloadFolder reports success.
    val saved = saveToDownloadFolder(file.filePath, file.title + "." + saveFormat)
    coroutineScope.launch {
        snackbarHostState.showSnackbar(context.getString(if (saved) R.string.msg_file_saved else R.string.download_failed))
    }
}

/** The answer to the storage permission asked for by [saveFile]. */
fun MelririxArchiveListViewModel.onPermissionResult(
    isGranted: Boolean,
    context: Context,
    snackbarHostState: SnackbarHostState,
    coroutineScope: CoroutineScope,
    fileToAction: MutableState<FileView?>,
) {
    putDeniedPermissionToSharedPref(!isGranted)
    // The file comes from the MutableState the caller passes in; on a grant, anything but a
    // converted file saves nothing.
    val file = fileToAction.value as? ProcessedFileView
    if (isGranted) {
        if (file != null) saveNow(file, context, snackbarHostState, coroutineScope)
        return
    }
    // The settings action shows only while this snackbar is up: the flag drops when showSnackbar
    // returns, whether the action was tapped or the snackbar timed out.
    isSnackbarActionVisible.value = true
    coroutineScope.launch {
        snackbarHostState.showSnackbar(
            context.getString(R.string.allow_files_access_in_settings),
            context.getString(R.string.open_app_info_to_grant_permission)
        )
        isSnackbarActionVisible.value = false
    }
}

/** The snackbar's action: the app's settings, where the storage permission is granted. */
fun MelririxArchiveListViewModel.onSnackbarAction(context: Context) {
    isSnackbarActionVisible.value = false
    // NEW_TASK is needed because the context may be the application, as when onSheetConfirm passes
    // getApplication(), and starting an activity from a non-activity context requires it.
    context.startActivity(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}

/** The sheet's confirm button: the permission sheet opens the app's settings, any other closes. */
@OptIn(ExperimentalMaterial3Api::class)
fun MelririxArchiveListViewModel.onSheetConfirm(
    fileToAction: MutableState<FileView?>,
    sheetState: SheetState,
    eventHandler: EventHandler,
) {
    // For the PermissionDenied sheet, confirm logs the event, resets the flag saveFile set and
    // opens the settings; every sheet then forgets its file and hides.
    if (selectedSheet.value == MelririxSheetType.PermissionDenied) {
        eventHandler.logEvent("melririx_open_settings")
        isTrackingOrUploading.value = false
        onSnackbarAction(getApplication())
    }
    fileToAction.value = null
    hideSheet(sheetState)
}

@OptIn(ExperimentalMaterial3Api::class)
fun MelririxArchiveListViewModel.renameFile(file: MelririxArchiveFile, title: String, sheetState: SheetState) {
    // The sheet hides in every case; only a converted file with a non-blank title is renamed,
    // trimmed. For example, "  Mix  " is stored as "Mix" and "   " changes nothing.
    hideSheet(sheetState)
    if (file is ProcessedFileView && title.isNotBlank()) {
        viewModelScope.launch(Dispatchers.IO) { updateTitle(title.trim(), file.id) }
    }
}

/** Deletes a file the way its stage needs: its row and its files. */
fun MelririxArchiveListViewModel.removeFile(file: MelririxArchiveFile) {
    // The delete call is chosen by stage; a tracking file is deleted by its token and input path
    // rather than by an id, and a checking file's id also leaves hiddenFileNames.
    viewModelScope.launch(Dispatchers.IO) {
        when (file) {
            is ProcessedFileView -> deleteProcessedFile(file)
            is UploadingFileView -> deleteUploadingFile(file)
            is TrackingFileView -> deleteTrackingFile(file.token, file.inputFilePath)
            is CheckingFileView -> {
                repository.deleteFileEntry(file.id, file.inputFilePath)
                hiddenFileNames.update { ids -> ids.filter { it != file.id } }
            }
        }
    }
}
