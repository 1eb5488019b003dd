/*
 * Builds the new-audio screen. The route composable logs the screen view, gets
 * AudioUploadViewModel and passes a RequestStatus whose onResult stores a NewAudioResult in the
 * previous back-stack entry before popping back. MelririxNewAudioScreen collects the sample, the
 * speakers, the chosen speaker and the recording time from the view model. It wires the permission
 * launchers, the file picker and the action objects (microphone, upload, new sample, cleanup),
 * which share uiState, sheetState and the current sample. uiState picks the dialog NewAudioDialog
 * shows, and onConvert hands the sample on once a speaker is chosen. JvmName fixes the Java class
 * name of these functions as MelririxNewAudioScreenKt.
 */
@file:JvmName("MelririxNewAudioScreenKt")

package app.melririx.newaudio

import ai.ralrevia.app.R
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Slider
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.edit
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.analytics.LocalEventHandler
import app.files2.FileSelection
import app.files2.Speaker
import app.preview.state.PreviewState
import app.recording.VoiceRecordingIndicator
import app.saver.UiAction
import app.theme.AppColors
import app.ui.screen.VoicePlayer
import app.ui3.showShortMessage
import bottomsheet.ViraBottomSheet
import bottomsheet.rememberViraBottomSheetState
import kotlinx.coroutines.launch

/**
 * The voice-conversion new-audio screen ("melririxNewAudio_screen?filePath=..."): record a sample
 * or upload an mp3/wav file, pick a target speaker, then hand the sample to the archive screen,
 * which converts it (the archive reads "newFileAudioResult" from its saved state).
 */
@Composable
fun MelririxNewAudioScreenRoute(navController: NavHostController) {
    val eventHandler = LocalEventHandler.current
    // LaunchedEffect(Unit) runs once while the route stays in composition, so the view is logged
    // once per visit.
    LaunchedEffect(Unit) {
        eventHandler.logScreenView("Melririx New Audio", "MelririxNewAudioScreen")
    }
    // hiltViewModel ties the view model to this back-stack entry, so it outlives recompositions
    // and configuration changes.
    val viewModel: AudioUploadViewModel = hiltViewModel()
    MelririxNewAudioScreen(
        viewModel,
        RequestStatus(
            onBack = { navController.popBackStack() },
            onResult = { result ->
                // The archive below this screen picks the result up from its own saved state.
                navController.previousBackStackEntry?.savedStateHandle?.set("newFileAudioResult", result)
                navController.popBackStack()
            },
        ),
    )
}

@Composable
fun MelririxNewAudioScreen(viewModel: AudioUploadViewModel, status: RequestStatus) {
    val onResult = status.onResult
    val context = LocalContext.current
    val eventHandler = LocalEventHandler.current
    val scope = rememberCoroutineScope()
    // Remembered so the snackbar state survives recomposition.
    val snackbarHostState = remember { SnackbarHostState() }
    val sheetState = rememberViraBottomSheetState()
    // The dialog's question (UiAction.Empty: none); the sheet offers recording or uploading.
    val uiState = remember { mutableStateOf<UiAction>(UiAction.Empty) }

    // Each collectAsState recomposes the screen when its flow emits.
    val source by viewModel.selectedSourceFlow.collectAsState()
    val speakers by viewModel.selectedFiles.collectAsState()
    val selectedSpeaker by viewModel.selectedAudioFlow.collectAsState()
    val canGenerate by viewModel.canGenerate.collectAsState()
    val recordedSeconds by viewModel.audioRecorder.duration.collectAsState()

    LaunchedEffect(Unit) {
        // Runs for as long as the screen is composed; each event from the view model becomes a
        // short snackbar with its message.
        viewModel.uiEventsFlow.collect { error ->
            showShortMessage(snackbarHostState, scope, error.message)
        }
    }
    // The preview player is loaded with each new sample and stopped when the sample goes.
    LaunchedEffect(source) {
        // A local copy lets the delegated property be smart-cast to Preview.
        val current = source
        if (current is PreviewState.Preview) {
            viewModel.audioPlayer.prepare(current.file, false, false)
        } else {
            viewModel.audioPlayer.pause()
        }
    }
    // When the screen leaves composition, playback stops and isProcessing is reset, so the next
    // visit can convert again.
    DisposableEffect(Unit) {
        onDispose {
            viewModel.audioPlayer.pause()
            viewModel.isProcessing = false
        }
    }

    // Recording runs in the screen's coroutine scope; if StartRecordingJob reports a failure, a
    // generic error snackbar is shown.
    val startRecording: () -> Unit = {
        scope.launch {
            StartRecordingJob(viewModel) {
                showShortMessage(snackbarHostState, scope, viewModel.resourceProvider.getUnknownErrorMessage())
            }.run()
        }
    }
    // When the microphone is granted, recording starts. When it is denied, the denial and whether
    // a rationale should be shown are recorded, and a snackbar asks for the permission.
    val recordPermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) {
            startRecording()
        } else {
            val permission = Manifest.permission.RECORD_AUDIO
            // The rationale counts as false when the context is not an Activity.
            val rationale = (context as? Activity)
                ?.let { androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(it, permission) } ?: false
            // DeniedPermissionSaver runs as the coroutine block on viewModelScope, so it finishes
            // even if this screen's scope ends first.
            viewModel.viewModelScope.launch(block = DeniedPermissionSaver(viewModel, permission, rationale))
            showShortMessage(snackbarHostState, scope, context.getString(R.string.you_need_to_allow_permission_first))
        }
    }
    // Only a RESULT_OK with data closes the sheet and goes on. The uri may still be null and is
    // passed to the checks as it is.
    val pickerLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val uri = result.data?.data
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            sheetState.hide()
            scope.launch {
                // Only an mp3/wav shorter than the limit is copied and taken as the sample.
                if (viewModel.isAllowedAudio(context, uri) && viewModel.checkIfUriDurationIsOk(context, uri)) {
                    SetUploadedFileJob(uri, viewModel).run()
                }
            }
        }
    }
    // PermissionResultHandler receives the picker launcher together with the view model, the
    // context and the snackbar.
    val readPermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(),
        PermissionResultHandler(pickerLauncher, viewModel, context, snackbarHostState, scope),
    )

    // The current sample as the handlers read it.
    val sourceState = remember(source) { mutableStateOf(source) }
    // The actions take these launchers and states at each composition; uiState is shared so each
    // one can raise its dialog.
    val microphoneAction = MicrophonePermissionAction(
        eventHandler, context, startRecording, viewModel, sheetState, recordPermissionLauncher, snackbarHostState,
        scope, uiState,
    )
    val uploadAction = UploadBottomSheetAction(
        eventHandler, sheetState, context, pickerLauncher, viewModel, readPermissionLauncher, uiState,
    )
    // The toolbar's new-sample button (shown while there is a sample): asks whether the sample
    // may be dropped, then offers a new one; a running recording is stopped first.
    val newSampleAction = UploadToolbarAction(
        eventHandler, { scope.launch { StopRecordingJob(viewModel).run() } }, sheetState, sourceState, uiState,
    )
    // Drops the sample once the user agreed (UiAction.Checked) and, if asked, offers a new one.
    val cleanup = RecordingCleanup(sheetState, sourceState, uiState, viewModel)
    // Does nothing while a conversion is already being handed on, with no finished sample, or with
    // no chosen speaker. isProcessing blocks a second tap until onDispose resets it.
    val onConvert: () -> Unit = {
        val current = viewModel.selectedSource.value
        val speaker = viewModel.selectedAudio.value
        if (!viewModel.isProcessing && current is PreviewState.Preview && speaker != null) {
            viewModel.isProcessing = true
            viewModel.audioPlayer.pause()
            val prefs = viewModel.prefs
            // The default title counts up: the first sample is "Voice 0", the next "Voice 1".
            val counter = prefs.getInt("melririxDefaultCounter", 0)
            // For example, a stored counter of 3 gives the title for 3, and 4 is stored for the
            // next sample. The counter is stored before onResult runs.
            val title = context.getString(R.string.default_voice_name, counter)
            prefs.edit { putInt("melririxDefaultCounter", counter + 1) }
            // The absolute path lets the archive read the sample file wherever the screen was
            // opened from.
            onResult(NewAudioResult(title, current.file.absolutePath, speaker))
        }
    }

    Column(modifier = Modifier.fillMaxSize()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            LoadingHeader(Modifier.weight(1f), status.onBack)
            // The new-sample button shows during recording too, since only Idle means there is no
            // sample.
            if (source != PreviewState.Idle) {
                IconButton(onClick = { newSampleAction.invoke() }) {
                    Image(
                        painter = painterResource(R.drawable.ic_upload_file),
                        contentDescription = stringResource(R.string.upload_files),
                        modifier = Modifier.size(24.dp),
                    )
                }
            }
        }
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The delete button of the preview sets Checked(false), which opens the confirm dialog
            // instead of dropping the sample at once.
            EmptyStateContent(
                source, viewModel.audioPlayer, recordedSeconds, AudioUploadViewModel.MAX_DURATION.inWholeSeconds,
                { microphoneAction.invoke() },
                { scope.launch { StopRecordingJob(viewModel).run() } },
                { uiState.value = UiAction.Checked(false) },
                { uploadAction.invoke() },
                Modifier,
            )
            // Tapping the selected speaker again clears the choice.
            ResultsSection(Modifier, speakers, { speaker: Speaker ->
                viewModel.selectedAudio.value = if (viewModel.selectedAudio.value == speaker) null else speaker
            }, FileSelection(selectedSpeaker))
        }
        // canGenerate from the view model decides whether the button is enabled.
        ActionButton(Modifier.fillMaxWidth().padding(16.dp), onConvert, canGenerate)
        SnackbarHost(hostState = snackbarHostState)
    }
    // The sheet is composed only while it is visible; a back press in it runs the same cleanup as
    // confirming the drop.
    if (sheetState.isVisible) {
        ViraBottomSheet(sheetState = sheetState, onBackPressed = { cleanup.invoke() }) {
            NewAudioSheetContent(
                onRecord = {
                    sheetState.hide()
                    microphoneAction.invoke()
                },
                onUploadFile = { uploadAction.invoke() },
            )
        }
    }
    // Confirming a drop (Checked) runs cleanup, and Checked(false) then closes the dialog, while
    // Checked(true) leaves uiState as cleanup set it. Confirming Ready or Loading closes the
    // dialog and opens the app's settings.
    NewAudioDialog(
        action = uiState.value,
        onConfirm = { action ->
            if (action is UiAction.Checked) {
                cleanup.invoke()
                if (!action.value) uiState.value = UiAction.Empty
            } else {
                uiState.value = UiAction.Empty
                // ACTION_APPLICATION_DETAILS_SETTINGS with a package: URI opens this app's own
                // settings page.
                context.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                )
            }
        },
        onDismiss = { uiState.value = UiAction.Empty },
    )
}

/** The picker for one mp3 or wav file. */
fun audioPickerIntent(): Intent = Intent(Intent.ACTION_GET_CONTENT).apply {
    type = "audio/*"
    putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("audio/mpeg", "audio/x-wav"))
}

/** The toolbar's back button and title. */
@Composable
fun LoadingHeader(modifier: Modifier, onBack: () -> Unit) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBack) { SpeakerComposables.content() }
        Text(
            text = stringResource(R.string.create_voice),
            style = MaterialTheme.typography.titleMedium,
            color = AppColors.textPrimary,
            modifier = Modifier.weight(1f),
        )
    }
}

/** The button that hands the sample and the speaker on, enabled once both are chosen. */
@Composable
fun ActionButton(modifier: Modifier, onClick: () -> Unit, enabled: Boolean) {
    Button(
        onClick = onClick,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(containerColor = AppColors.accent),
        modifier = modifier,
    ) {
        Text(text = stringResource(R.string.create_voice))
    }
}

/** "Choose speaker" over the grid of [items]. */
@Composable
fun ResultsSection(modifier: Modifier, items: List<Speaker>, onSelect: (Speaker) -> Unit, selection: FileSelection) {
    Column(modifier = modifier) {
        Spacer(Modifier.height(24.dp))
        Text(
            text = stringResource(R.string.choose_speaker),
            style = MaterialTheme.typography.titleSmall,
            color = AppColors.textPrimary,
            modifier = Modifier.fillMaxWidth(),
        )
        Spacer(Modifier.height(12.dp))
        CategoryFilterList(Modifier, items, onSelect, selection)
    }
}

/** The speakers, three a row, the chosen one outlined. */
@Composable
fun CategoryFilterList(modifier: Modifier, items: List<Speaker>, onSelect: (Speaker) -> Unit, selection: FileSelection) {
    BoxWithConstraints(modifier = modifier.fillMaxWidth()) {
        // SpeakerGridContent yields a function of the BoxWithConstraints scope, which is applied
        // here with this.
        SpeakerGridContent(speakers = items, modifier = Modifier, selected = selection.speaker, onSelect = onSelect)(this)
    }
}

/** The way to a file instead of a recording. */
@Composable
fun HelpRow(modifier: Modifier, onClick: () -> Unit) {
    OutlinedButton(onClick = onClick, modifier = modifier) {
        Text(text = stringResource(R.string.upload_files), color = AppColors.accent)
    }
}

/**
 * The sample: the record button (with the elapsed time of at most [maxSeconds] while recording)
 * and the upload button while there is none, the preview player once there is one.
 */
@Composable
fun EmptyStateContent(
    source: PreviewState,
    player: VoicePlayer,
    recordedSeconds: Int,
    maxSeconds: Long,
    onStartRecord: () -> Unit,
    onStopRecord: () -> Unit,
    onDelete: () -> Unit,
    onUploadFile: () -> Unit,
    modifier: Modifier,
) {
    Column(modifier = modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        when (source) {
            is PreviewState.Preview -> {
                Spacer(Modifier.height(24.dp))
                Text(
                    text = stringResource(R.string.recording_preview),
                    color = AppColors.textPrimary,
                    style = MaterialTheme.typography.titleSmall,
                )
                PreviewPlayer(player = player, onDelete = onDelete)
                Spacer(Modifier.height(24.dp))
            }

            PreviewState.Idle, PreviewState.Recording -> {
                // Idle and Recording share one button; it starts recording when idle and stops it
                // while recording.
                val isRecording = source is PreviewState.Recording
                VoiceRecordingIndicator(
                    isRecording = isRecording,
                    iconRes = R.drawable.ic_mic,
                    onRecordClick = if (isRecording) onStopRecord else onStartRecord,
                    modifier = Modifier.size(170.dp),
                )
                // For example, 75 recorded seconds with a limit of 120 read "01:15 / 02:00".
                Text(
                    text = if (isRecording) {
                        "%02d:%02d / %02d:%02d".format(
                            recordedSeconds / 60, recordedSeconds % 60,
                            maxSeconds / 60,
                            maxSeconds % 60,
                        )
                    } else {
                        stringResource(R.string.start_recording)
                    },
                    color = AppColors.textSecondary,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyLarge,
                )
                // Uploading a file is offered only while no recording runs.
                if (!isRecording) {
                    Spacer(Modifier.height(16.dp))
                    HelpRow(Modifier, onUploadFile)
                }
            }
        }
    }
}

@Composable
fun PreviewPlayer(player: VoicePlayer, onDelete: () -> Unit) {
    // The duration in milliseconds becomes seconds; for example, 4500 gives 4.5.
    val seconds = player.duration.intValue / 1000f
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = { if (player.isPlaying.value) player.pause() else player.play() }) {
            Image(
                painter = painterResource(if (player.isPlaying.value) R.drawable.ic_pause else R.drawable.ic_play),
                contentDescription = stringResource(if (player.isPlaying.value) R.string.pause else R.string.play),
                modifier = Modifier.size(32.dp),
            )
        }
        // coerceAtLeast keeps the range valid while the duration is not yet known or is negative,
        // and the value is clamped into that range.
        Slider(
            value = player.progress.floatValue.coerceIn(0f, seconds.coerceAtLeast(0f)),
            onValueChange = { player.seekTo(it) },
            valueRange = 0f..seconds.coerceAtLeast(0f),
            modifier = Modifier.weight(1f),
        )
        IconButton(onClick = onDelete) {
            Image(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = stringResource(R.string.delete),
                modifier = Modifier.size(24.dp),
            )
        }
    }
}

/** One speaker of the grid: its picture and name, outlined in the accent colour when chosen. */
@Composable
fun SpeakerCard(speaker: Speaker, isSelected: Boolean, onClick: () -> Unit, modifier: Modifier) {
    // clip comes before clickable so the press ripple stays inside the rounded corners; padding
    // after border keeps the content inside the outline.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .border(
                BorderStroke(2.dp, if (isSelected) AppColors.accent else AppColors.border),
                RoundedCornerShape(12.dp),
            )
            .clickable(onClick = onClick)
            .padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(speaker.imageRes),
            contentDescription = speaker.serverName,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxWidth().aspectRatio(1f).clip(RoundedCornerShape(8.dp)),
        )
        Spacer(Modifier.height(6.dp))
        Text(
            text = speaker.serverName,
            color = if (isSelected) AppColors.accent else AppColors.textPrimary,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/** The sheet: record a sample or upload a file. */
@Composable
fun NewAudioSheetContent(onRecord: () -> Unit, onUploadFile: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(text = stringResource(R.string.choose_option_below), color = AppColors.textPrimary)
        Button(onClick = onRecord, modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(R.string.start_recording))
        }
        Button(onClick = onUploadFile, modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(R.string.upload_files))
        }
    }
}

/**
 * The dialog of [action]: drop the sample ([UiAction.Checked]), or allow the microphone
 * ([UiAction.Ready]) or reading files ([UiAction.Loading]) in the app's settings; none otherwise.
 */
@Composable
fun NewAudioDialog(action: UiAction, onConfirm: (UiAction) -> Unit, onDismiss: () -> Unit) {
    // Empty and Failed return before the dialog is built, so no dialog is shown for them.
    val text = when (action) {
        is UiAction.Checked -> R.string.delete
        UiAction.Ready -> R.string.microphone_permission_denied
        UiAction.Loading -> R.string.allow_files_access_in_settings
        UiAction.Empty, UiAction.Failed -> return
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        text = { Text(text = stringResource(text)) },
        confirmButton = {
            TextButton(onClick = { onConfirm(action) }) { Text(text = stringResource(R.string.confirm)) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(text = stringResource(R.string.cancel)) }
        },
    )
}
