package app.talravio.archive

import ai.ralrevia.app.R
import ai.ralrevia.app.features.talravio.ui.archive.TalravioArchiveListViewModel
import android.app.Application
import android.media.MediaPlayer
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import app.about.BackTopBar
import app.ui.screen.VoicePlayer
import java.io.File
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
    val viewModel = hiltViewModel<TalravioArchiveListViewModel>()
    val rows by viewModel.allArchiveFiles.collectAsState(initial = emptyList())
    // The finished file being played: one player per file, released when another file is picked or
    // the screen leaves.
    val application = LocalContext.current.applicationContext as Application
    var playingPath by remember { mutableStateOf<String?>(null) }
    val player = remember(playingPath) { playingPath?.let { VoicePlayer(MediaPlayer(), application) } }
    DisposableEffect(player) {
        playingPath?.let { player?.prepare(File(it), force = true, isAutoPlay = true) }
        onDispose { player?.close() }
    }
    Scaffold(
        topBar = {
            BackTopBar(stringResource(R.string.archive_title), navController) {
                IconButton(onClick = { navController.navigate(ActionRoutes.Delete.route) }) {
                    Icon(Icons.Filled.Search, contentDescription = null)
                }
            }
        },
        // The way to a new speech (the first commit's FAB: "talravio_fab" logged, then file creation).
        floatingActionButton = {
            val eventHandler = app.analytics.LocalEventHandler.current
            androidx.compose.material.FloatingActionButton(onClick = {
                eventHandler.logEvent("talravio_fab")
                navController.navigate(ActionRoutes.Back.route)
            }) { Icon(Icons.Filled.Add, contentDescription = stringResource(R.string.create_speech)) }
        },
    ) { padding ->
        if (rows.isEmpty()) {
            Column(modifier = Modifier.padding(padding).padding(24.dp)) {
                Text(stringResource(R.string.empty_archive_title), style = MaterialTheme.typography.h6)
            }
        } else {
            LazyColumn(modifier = Modifier.padding(padding).fillMaxSize()) {
                items(rows) { row ->
                    ArchiveRow(row, isPlaying = row is AvashoFileView && row.filePath == playingPath && player?.isPlaying?.value == true) { file ->
                        // A file not downloaded yet is queued for download; a downloaded one plays or pauses.
                        when {
                            file.filePath.isBlank() -> viewModel.addFileToDownloadQueue(file)
                            file.filePath != playingPath -> playingPath = file.filePath
                            player?.isPlaying?.value == true -> player.pause()
                            else -> player?.play()
                        }
                    }
                }
            }
        }
    }
}

/**
 * One archive row: its title, then its state (queued, being spoken with progress, or its text). A
 * tap on a finished file calls [onFileClick].
 */
@Composable
private fun ArchiveRow(row: AvashoArchiveView, isPlaying: Boolean, onFileClick: (AvashoFileView) -> Unit) {
    val clickable = if (row is AvashoFileView) Modifier.clickable { onFileClick(row) } else Modifier
    Column(modifier = clickable.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp)) {
        when (row) {
            is AvashoTrackingView -> {
                Text(row.title, style = MaterialTheme.typography.subtitle1, maxLines = 1, overflow = TextOverflow.Ellipsis)
                Text(stringResource(R.string.archive_item_preparing), style = MaterialTheme.typography.body2)
            }
            is AvashoProcessingView -> {
                Text(row.title, style = MaterialTheme.typography.subtitle1, maxLines = 1, overflow = TextOverflow.Ellipsis)
                Text(stringResource(R.string.archive_tracking_processing_status), style = MaterialTheme.typography.body2)
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth().padding(top = 4.dp))
            }
            is AvashoFileView -> {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        when {
                            row.filePath.isBlank() -> Icons.Filled.Download
                            isPlaying -> Icons.Filled.Pause
                            else -> Icons.Filled.PlayArrow
                        },
                        contentDescription = null,
                    )
                    Text(row.title, style = MaterialTheme.typography.subtitle1, maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
                Text(row.text, style = MaterialTheme.typography.body2, maxLines = 2, overflow = TextOverflow.Ellipsis)
                if (row.fileSize != null) {
                    LinearProgressIndicator(progress = row.downloadingPercent, modifier = Modifier.fillMaxWidth().padding(top = 4.dp))
                }
            }
        }
    }
}
