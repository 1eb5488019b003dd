/*
 * Draws the voice conversion archive: a snackbar host whose settings action appears only on
 * request, a body of notices, uploads and archive rows in a lazy grid under a floating add button,
 * and the bottom sheet content picked by MelririxSheetType. These composables keep almost no
 * state: clicks leave through callbacks the caller supplies, except the add button, which calls
 * the activity-scoped view model directly. The sheet content's one local state, shownSheet, lets
 * the menu switch to rename, delete or details without a round trip through the caller.
 */
package app.melririx.archive

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import ai.ralrevia.app.R
import android.os.SystemClock
import app.archive.ui.ArchiveItem
import app.archive.ui.ArchiveStatus
import app.archive.ui.TrackingArchiveItem
import app.archive.ui.UploadingFileItem
import app.ui3.rememberShimmerBrush
import app.files2.CheckingFileView
import app.files2.ProcessedFileView
import app.files2.TrackingFileView
import app.melririx.model.MelririxSheetType
import app.theme.AppColors
import app.ui3.ChatUiState as UiStatus
import app.ui3.UiError
import app.upload.UploadState
import app.utils.data.NetworkAvailability as NetworkStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The snackbar of the archive; its action (the app's settings) shows only when asked for. */
@Composable
fun MelririxSnackbarHost(hostState: SnackbarHostState, isActionVisible: Boolean, onActionClick: () -> Unit) {
    // The action is drawn only when the caller allows it and the snackbar has a label, so a
    // snackbar shown with an action label still appears as text alone while isActionVisible is
    // false.
    SnackbarHost(hostState) { data ->
        Snackbar(
            modifier = Modifier.padding(12.dp),
            action = if (isActionVisible && data.actionLabel != null) {
                { TextButton(onClick = onActionClick) { Text(data.actionLabel!!) } }
            } else null,
        ) { Text(data.message) }
    }
}

/**
 * The archive's list: the connection and failure notices, the uploads, then the checking,
 * tracking and converted files (one column, or two in the grid), and the button for a new voice.
 */
@Composable
fun MelririxArchiveListBody(
    paddingValues: PaddingValues,
    archiveFiles: List<MelririxArchiveFile>,
    isKeyboardVisible: Boolean,
    networkStatus: NetworkStatus,
    uiStatus: UiStatus,
    uploadState: UploadState,
    isGrid: Boolean,
    onCancelUploadClick: (MelririxUploadingFile) -> Unit,
    onDetailsClick: (MelririxArchiveFile) -> Unit,
    uploadingFiles: List<MelririxUploadingFile>,
    onItemClick: (MelririxArchiveFile) -> Unit,
    onUploadingFileClick: (MelririxUploadingFile) -> Unit,
    onMenuClick: (MelririxArchiveFile) -> Unit,
    infiniteTransition: InfiniteTransition,
    onRemoveClick: (MelririxArchiveFile) -> Unit,
    onRetryUploadClick: (MelririxUploadingFile) -> Unit,
    onRenameClick: (MelririxArchiveFile) -> Unit,
    scaffoldState: ScaffoldState,
    coroutineScope: CoroutineScope,
    context: Context,
    onRetryClick: () -> Unit,
) {
    // The same activity-scoped view model as the route's; the new-voice button goes through it.
    val viewModel: MelririxArchiveListViewModel = hiltViewModel(context as ComponentActivity)
    Box(Modifier.fillMaxSize().padding(paddingValues)) {
        Column(Modifier.fillMaxSize()) {
            // The offline notice does not depend on the others and can stack above a failure
            // notice.
            if (networkStatus is NetworkStatus.Unavailable) {
                ArchiveNotice(stringResource(R.string.no_internet), null)
            }
            // A UiError wins over a failed upload state, so at most one retry notice shows, and
            // both retry through onRetryClick.
            if (uiStatus is UiError) {
                ArchiveNotice(uiStatus.message, onRetryClick)
            } else if (uploadState == UploadState.Failed) {
                ArchiveNotice(stringResource(R.string.download_failed), onRetryClick)
            }
            // The placeholder shows only when there are neither archive files nor uploads; it and
            // the grid both take weight(1f), filling the height the notices leave.
            if (archiveFiles.isEmpty() && uploadingFiles.isEmpty()) {
                MelririxArchiveEmptyList(Modifier.fillMaxWidth().weight(1f))
            } else {
                // Grid mode uses 2 fixed columns and list mode uses 1; the 96dp bottom padding
                // leaves room under the last row, where the add button sits at the bottom end.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(if (isGrid) 2 else 1),
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    contentPadding = PaddingValues(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 96.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Uploads always span the whole row, even with two columns, and come before
                    // the archive rows.
                    items(uploadingFiles, key = { "u" + it.id }, span = { GridItemSpan(maxLineSpan) }) { file ->
                        val failed = file.uploadingPercent < 0f
                        // A negative uploadingPercent is read as failure, the same test
                        // onUploadingFileClick uses. For example, -1f passes false then true to
                        // the item, and 0.5f passes true then false.
                        UploadingFileItem(file, !failed, failed, onRetryUploadClick, onUploadingFileClick)
                    }
                    // A converted row's fourth argument is true while downloadingPercent is above
                    // zero. For a tracking row, processEstimation 120 with 45000 ms elapsed since
                    // bootElapsedTime gives 120 - 45 = 75 seconds. A null estimate starts from 0,
                    // and the value goes negative once the time has passed.
                    items(archiveFiles, key = { it.archiveKey() }) { file ->
                        when (file) {
                            is ProcessedFileView -> ArchiveItem(file, true, false, file.downloadingPercent > 0f, onItemClick, onMenuClick)
                            is CheckingFileView -> ArchiveStatus(file, file.isProper, false, {}, onRemoveClick)
                            // the estimate counts down from the time the server gave, less what has passed since
                            is TrackingFileView -> TrackingArchiveItem(file, rememberShimmerBrush(), {
                                (file.processEstimation ?: 0) - ((SystemClock.elapsedRealtime() - file.bootElapsedTime) / 1000).toInt()
                            }, onRemoveClick)
                            else -> Unit
                        }
                    }
                }
            }
        }
        // The add button hides while the keyboard is up; its click posts NavigateToNewFile through
        // onAddClick, which handleUiEvents turns into navigation.
        ArchiveAnimatedVisibility(
            visible = !isKeyboardVisible,
            onClick = { viewModel.onAddClick() },
            modifier = Modifier.align(Alignment.BottomEnd)
        )
    }
}

/**
 * Grid keys must be unique across both item lists, so each stage gets its own prefix: processed 7
 * is "p7", checking 7 is "c7", and tracking rows use their token. The when is an expression with
 * no else, so a new file kind must get a prefix here.
 */
private fun MelririxArchiveFile.archiveKey(): String = when (this) {
    is ProcessedFileView -> "p$id"
    is CheckingFileView -> "c$id"
    is TrackingFileView -> "t$token"
    is MelririxUploadingFile -> "u$id"
}

/**
 * A notice row on a rounded background; the retry button appears only when a callback is given,
 * which the offline notice leaves out.
 */
@Composable
private fun ArchiveNotice(message: String, onRetryClick: (() -> Unit)?) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .background(AppColors.backgroundColor, RoundedCornerShape(8.dp))
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(message, modifier = Modifier.weight(1f), style = MaterialTheme.typography.body2, color = AppColors.TitleText)
        if (onRetryClick != null) {
            TextButton(onClick = onRetryClick) { Text(stringResource(R.string.button_try_again)) }
        }
    }
}

/** The content of the archive's bottom sheet, after [selectedSheet]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MelririxArchiveBottomSheetContent(
    selectedSheet: MelririxSheetType,
    onItemClick: (MelririxArchiveFile) -> Unit,
    onSaveFile: (MelririxArchiveFile, String) -> Unit,
    onRemoveConfirm: (MelririxArchiveFile) -> Unit,
    onShareClick: (MelririxArchiveFile) -> Unit,
    onConvertClick: (MelririxArchiveFile) -> Unit,
    onExportClick: (MelririxArchiveFile) -> Unit,
    onRenameConfirm: (MelririxArchiveFile, String) -> Unit,
    onSheetConfirm: () -> Unit,
    onFeatureSheetResult: (Boolean) -> Unit,
    onDismissFeatureSheet: () -> Unit,
    sheetState: SheetState,
    context: Context,
) {
    // hide launches in a scope remembered by this composable, so a button can dismiss the sheet
    // without suspending; it returns before the animation ends.
    val scope = rememberCoroutineScope()
    val hide: () -> Unit = { scope.launch { sheetState.hide() } }
    Column(Modifier.fillMaxWidth().padding(horizontal = 24.dp).padding(bottom = 24.dp).navigationBarsPadding()) {
        // the menu's rename, delete and details open their own sheet in place of the menu
        var shownSheet by remember(selectedSheet) { mutableStateOf(selectedSheet) }
        // shownSheet is keyed on the incoming selectedSheet: a new sheet from the caller resets
        // it, while a switch made from the menu survives recomposition. The when's own
        // selectedSheet shadows the parameter, so each branch reads the sheet actually shown.
        when (val selectedSheet = shownSheet) {
            MelririxSheetType.None -> Spacer(Modifier.height(1.dp))
            // Both buttons report through onFeatureSheetResult, true to enable and false to
            // cancel; this branch does not hide the sheet itself.
            MelririxSheetType.FeatureRequest -> {
                SheetText(context.getString(R.string.melririx_onboarding_text))
                SheetButton(stringResource(R.string.action_enable)) { onFeatureSheetResult(true) }
                SheetButton(stringResource(R.string.cancel)) { onFeatureSheetResult(false) }
            }
            // Confirm goes to onSheetConfirm, and cancel reuses onDismissFeatureSheet.
            MelririxSheetType.PermissionDenied -> {
                SheetText(stringResource(R.string.allow_files_access_in_settings))
                SheetButton(stringResource(R.string.open_app_info_to_grant_permission), onSheetConfirm)
                SheetButton(stringResource(R.string.cancel), onDismissFeatureSheet)
            }
            is MelririxSheetType.Menu -> {
                SheetTitle(selectedSheet.file)
                SheetButton(stringResource(R.string.lbl_share)) { onShareClick(selectedSheet.file) }
                SheetButton(stringResource(R.string.record_downloads)) { onExportClick(selectedSheet.file) }
                SheetButton(stringResource(R.string.create_voice)) { onConvertClick(selectedSheet.file) }
                SheetButton(stringResource(R.string.outline_rename_24)) { shownSheet = MelririxSheetType.Rename(selectedSheet.file) }
                SheetButton(stringResource(R.string.action_delete)) { shownSheet = MelririxSheetType.Remove(selectedSheet.file) }
                SheetButton(stringResource(R.string.details)) { shownSheet = MelririxSheetType.Details(selectedSheet.file) }
            }
            is MelririxSheetType.Export -> {
                SheetTitle(selectedSheet.file)
                // mp3 is the only format offered; the string goes to onSaveFile unchanged.
                SheetButton(stringResource(R.string.format_mp3)) { onSaveFile(selectedSheet.file, "mp3") }
            }
            is MelririxSheetType.Rename -> {
                // Starts from the converted file's title, or empty for any other kind; keyed on
                // the shown sheet, so another file starts its own text.
                var title by remember(selectedSheet) { mutableStateOf((selectedSheet.file as? ProcessedFileView)?.title ?: "") }
                SheetText(stringResource(R.string.choose_a_name_to_rename_file))
                OutlinedTextField(
                    value = title,
                    onValueChange = { title = it },
                    singleLine = true,
                    label = { Text(stringResource(R.string.enter_new_name)) },
                    modifier = Modifier.fillMaxWidth()
                )
                // The text is passed untrimmed, and this button does not hide the sheet itself.
                SheetButton(stringResource(R.string.confirm)) { onRenameConfirm(selectedSheet.file, title) }
            }
            is MelririxSheetType.Remove -> {
                SheetTitle(selectedSheet.file)
                // Delete runs the callback before hiding; cancel only hides.
                SheetButton(stringResource(R.string.action_delete)) {
                    onRemoveConfirm(selectedSheet.file)
                    hide()
                }
                SheetButton(stringResource(R.string.cancel), hide)
            }
            is MelririxSheetType.Details -> {
                SheetTitle(selectedSheet.file)
                val file = selectedSheet.file
                // Speaker, date, size and share show only for a converted file. The size is
                // divided by 1024 in whole numbers, e.g. 5000 gives 4, and a null or zero size
                // shows no line.
                if (file is ProcessedFileView) {
                    SheetText(file.speaker.serverName)
                    SheetText(file.createdAt)
                    file.fileSize?.takeIf { it > 0 }?.let { SheetText(stringResource(R.string.size_kb, it / 1024)) }
                    SheetButton(stringResource(R.string.lbl_share)) { onShareClick(file) }
                }
                // Confirm hands the file to onItemClick before hiding, for any file kind.
                SheetButton(stringResource(R.string.confirm)) {
                    onItemClick(file)
                    hide()
                }
            }
        }
    }
}

@Composable
private fun SheetTitle(file: MelririxArchiveFile) {
    // Each file kind has its own title field; the when is an expression, so every kind must be
    // listed.
    val title = when (file) {
        is ProcessedFileView -> file.title
        is CheckingFileView -> file.title
        is TrackingFileView -> file.title
        is MelririxUploadingFile -> file.title
    }
    Text(title, style = MaterialTheme.typography.h6, color = AppColors.TitleText, modifier = Modifier.padding(vertical = 12.dp))
}

@Composable
private fun SheetText(text: String) {
    Text(text, style = MaterialTheme.typography.body1, color = AppColors.SubtitleText, modifier = Modifier.padding(vertical = 8.dp))
}

@Composable
private fun SheetButton(text: String, onClick: () -> Unit) {
    TextButton(onClick = onClick, modifier = Modifier.fillMaxWidth()) { Text(text) }
}
