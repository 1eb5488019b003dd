/*
 * Shows the text-to-speech archive as one list fed by the view model's flow, or an empty state
 * while that list is empty. Two bottom sheets run on remembered state: one renames or deletes the
 * file picked by a row's buttons, and the other plays the finished file a tap opened. The player
 * sheet looks its file up in the latest rows, so deletions and download updates reach it with no
 * extra wiring. A row tap either queues a download or opens the player, depending on whether the
 * file has a local path.
 */
package app.talravio.archive

import ai.ralrevia.app.R
import ai.ralrevia.app.features.talravio.ui.archive.TalravioArchiveListViewModel
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import androidx.compose.material.icons.filled.Download
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import app.talravio.detail.PlayerToolbar
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import app.about.BackTopBar
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.context.ActionRoutes
import archive.AvashoArchiveView
import archive.AvashoFileView
import archive.AvashoProcessingView
import archive.AvashoTrackingView

/**
 * The text-to-speech archive destination ("talravioArchive_screen"): the view model's rows (queued
 * texts, texts being spoken, finished files) in one list; back returns to file creation and the
 * search icon opens the archive search.
 */
@Composable
fun ArchiveRoute(navController: NavHostController) {
    // hiltViewModel ties the view model to this destination's back stack entry, so it outlives
    // recomposition and configuration changes.
    val viewModel = hiltViewModel<TalravioArchiveListViewModel>()
    // rows stays empty until the flow first emits, so the empty state shows until then.
    val rows by viewModel.allArchiveFiles.collectAsState(initial = emptyList())
    // The finished file open in the player (PlayerToolbar), in its own sheet; the
    // sheet closes when the file is deleted there.
    var playerFile by remember { mutableStateOf<AvashoFileView?>(null) }
    val playerSheet = bottomsheet.rememberViraBottomSheetState(skipPartiallyExpanded = true)
    // The open file is looked up by id in the current rows instead of being used as remembered, so
    // the player gets the newest copy of it, or null once it is gone.
    val shownFile = rows.filterIsInstance<AvashoFileView>().find { it.id == playerFile?.id }
    // Because it is keyed on shownFile, this effect reruns whenever the row object changes, but it
    // only hides the sheet once the file has left the list.
    LaunchedEffect(shownFile) { if (shownFile == null && playerSheet.isVisible) playerSheet.hide() }
    // The file a sheet acts on: renamed (the rename sheet) or deleted after a confirmation.
    var actionFile by remember { mutableStateOf<Pair<AvashoFileView, Boolean>?>(null) }
    // One sheet state serves both rename and delete; the flag in actionFile decides which content
    // the sheet shows.
    val sheetState = bottomsheet.rememberViraBottomSheetState()
    // Repository calls launched here run in the composition's scope and are cancelled if this
    // screen leaves the composition.
    val scope = androidx.compose.runtime.rememberCoroutineScope()
    Scaffold(
        topBar = {
            BackTopBar(stringResource(R.string.archive_title), navController) {
                IconButton(onClick = { navController.navigate(ActionRoutes.Delete.route) }) {
                    Icon(Icons.Filled.Search, contentDescription = null)
                }
            }
        },
        // The way to a new speech (the FAB: "talravio_fab" logged, then file creation).
        floatingActionButton = {
            val eventHandler = app.analytics.LocalEventHandler.current
            androidx.compose.material.FloatingActionButton(onClick = {
                eventHandler.logEvent("talravio_fab")
                navController.navigate(ActionRoutes.Back.route)
            }) { Icon(Icons.Filled.Add, contentDescription = stringResource(R.string.create_speech)) }
        },
    ) { padding ->
        if (rows.isEmpty()) {
            // Shown only for an empty list, inside the scaffold padding so it stays clear of the
            // top bar.
            Column(modifier = Modifier.padding(padding).padding(24.dp)) {
                ArchiveComposables.emptyIconComposable()
                Text(stringResource(R.string.empty_archive_title), style = MaterialTheme.typography.h6)
            }
        } else {
            LazyColumn(modifier = Modifier.padding(padding).fillMaxSize()) {
                // Rows have no key, so Compose matches list items by position.
                items(rows) { row ->
                    ArchiveRow(row, onAction = { file, isRename -> actionFile = file to isRename; sheetState.show() }) { file ->
                        // A file not downloaded yet is queued for download; a downloaded one opens in the player.
                        if (file.filePath.isBlank()) viewModel.addFileToDownloadQueue(file) else { playerFile = file; playerSheet.show() }
                    }
                }
            }
        }
    }
    // Copied to a local val so the null check can smart-cast; a delegated var cannot be
    // smart-cast.
    val action = actionFile
    // actionFile is never cleared, so it keeps the last pick; the sheet content shows only while
    // the sheet is visible.
    if (sheetState.isVisible && action != null) {
        bottomsheet.ViraBottomSheet(sheetState = sheetState) {
            val (file, isRename) = action
            if (isRename) {
                // The rename runs in the background while the sheet hides at once, without waiting
                // for the repository.
                app.editor.RenameFileContentBottomSheet(file.title, false, { name ->
                    scope.launch { viewModel.repository.renameFile(file.id, name) }
                    sheetState.hide()
                })
            } else {
                // Deletion reads the current processed row once by id and deletes nothing if that
                // row is null. A deleted file leaves rows, which also closes the player sheet
                // through shownFile.
                app.ui.dialog2.ConfirmDeleteDialog(deleteAction = {
                    scope.launch { viewModel.repository.getProcessedFile(file.id).first()?.let { viewModel.repository.deleteProcessedFile(it) } }
                    sheetState.hide()
                }, cancelAction = { sheetState.hide() })
            }
        }
    }
    // Both conditions are needed, so the player content is dropped as soon as its file leaves the
    // list.
    if (playerSheet.isVisible && shownFile != null) {
        bottomsheet.ViraBottomSheet(sheetState = playerSheet, onBackPressed = { playerSheet.hide() }) {
            Box(modifier = Modifier.fillMaxWidth().height(420.dp)) {
                // key resets the player's remembered state when a different file is shown, so one
                // file's playback state does not carry over to another.
                key(shownFile.id) { PlayerToolbar(1f, { playerSheet.hide() }, { playerSheet.hide() }, {}, shownFile, compact = false, expanded = true) }
            }
        }
    }
}

/**
 * One archive row: its title, then its state (queued, being spoken with progress, or its text). A
 * tap on a finished file calls [onFileClick].
 */
@Composable
private fun ArchiveRow(row: AvashoArchiveView, onAction: (AvashoFileView, Boolean) -> Unit, onFileClick: (AvashoFileView) -> Unit) {
    // Only finished files react to taps; queued and in-progress rows get a plain Modifier.
    val clickable = if (row is AvashoFileView) Modifier.clickable { onFileClick(row) } else Modifier
    // clickable comes before padding, so the padded margin takes taps too.
    Column(modifier = clickable.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp)) {
        when (row) {
            is AvashoTrackingView -> {
                // A queued text shows no progress bar, while a text being spoken gets an
                // indeterminate one below its status.
                ArchiveComposables.loadingIconComposable()
                Text(row.title, style = MaterialTheme.typography.subtitle1, maxLines = 1, overflow = TextOverflow.Ellipsis)
                Text(stringResource(R.string.archive_item_preparing), style = MaterialTheme.typography.body2)
            }
            is AvashoProcessingView -> {
                ArchiveComposables.loadingIconComposable()
                Text(row.title, style = MaterialTheme.typography.subtitle1, maxLines = 1, overflow = TextOverflow.Ellipsis)
                Text(stringResource(R.string.archive_tracking_processing_status), style = MaterialTheme.typography.body2)
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth().padding(top = 4.dp))
            }
            is AvashoFileView -> {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Not downloaded yet: the download icon; downloaded: the archive's file icon.
                    if (row.filePath.isBlank()) Icon(Icons.Filled.Download, contentDescription = null)
                    else ArchiveComposables.fileIconComposable()
                    // weight(1f) gives the title the space left after the icons, which keeps the
                    // two buttons at the end of the row.
                    Text(row.title, modifier = Modifier.weight(1f), style = MaterialTheme.typography.subtitle1, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    // Both buttons pass the row to onAction, with true asking for rename and false
                    // for delete; the screen opens its shared sheet for either.
                    IconButton(onClick = { onAction(row, true) }) { Icon(Icons.Filled.Edit, contentDescription = stringResource(R.string.outline_rename_24)) }
                    IconButton(onClick = { onAction(row, false) }) { Icon(Icons.Filled.Delete, contentDescription = stringResource(R.string.delete)) }
                }
                Text(row.text, style = MaterialTheme.typography.body2, maxLines = 2, overflow = TextOverflow.Ellipsis)
                // The bar appears only while fileSize is set, so rows without a size show their
                // text alone.
                if (row.fileSize != null) {
                    LinearProgressIndicator(progress = row.downloadingPercent, modifier = Modifier.fillMaxWidth().padding(top = 4.dp))
                }
            }
        }
    }
}
