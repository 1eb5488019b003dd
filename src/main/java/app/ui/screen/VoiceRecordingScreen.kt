/*
 * Drives a voice recording screen: the screen composable works a MediaRecorder held by the view
 * model's recorder and moves a shared recordState between idle, recording, paused and stopped. The
 * stateless composables below draw buttons, status text, a circular visual or a playback preview
 * from flags derived from that state. User actions come back as callbacks that start, pause,
 * resume or stop recording. Pause, resume and stop only act on the recorder that the start step
 * stored, and they show a toast when it is missing or fails. A finished recording goes back to the
 * previous back stack entry before the screen pops, and a bottom sheet shows confirm or error
 * dialogs chosen by a saveable dialog type.
 */
package app.ui.screen

import ai.ralrevia.app.R
import app.analytics.LocalEventHandler as LocalAnalyticsTracker
import android.app.Application
import android.graphics.drawable.Animatable
import android.media.MediaRecorder
import android.os.Build
import android.os.SystemClock
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Slider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.edit
import androidx.navigation.NavHostController
import common.LifecycleEventHandler
import common.noRippleClickable
import components.HintText
import components.RecordButton
import analytics.AnalyticsEvent
import events.ScreenViewEvent
import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.SentryLevel
import io.sentry.instrumentation.file.SentryFileOutputStream
import model.RecordingDialogType
import androidx.hilt.navigation.compose.hiltViewModel
import ai.ralrevia.app.features.ava_negar.ui.record.VoiceRecordingViewModel
import sheet.AppModalBottomSheet
import bottomsheet.ViraBottomSheetState as BottomSheetController
import bottomsheet.rememberViraBottomSheetState as rememberBottomSheetController
import sheet.isOpen
import sheet.sheetState
import app.ui.theme.ButtonBackgroundColor
import app.ui.theme.DisabledTextColor
import app.ui.theme.EnabledTextColor
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream

/**
 * Circular icon button with a caption under it, tinted with the enabled or disabled color. When
 * isVisible is false it draws only a 1dp spacer, so the Column and the weight it gets from its
 * caller still take up their share of the row.
 */
@Composable
fun RecordActionButton(
    enabled: Boolean,
    iconRes: Int,
    label: String,
    title: String,
    onClick: () -> Unit,
    modifier: Modifier,
    isVisible: Boolean = true,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (isVisible) {
            IconButton(
                onClick = { onClick() },
                modifier = Modifier.size(48.dp).clip(CircleShape),
                enabled = enabled,
            ) {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    shape = CircleShape,
                    color = ButtonBackgroundColor,
                ) {
                    Box(contentAlignment = Alignment.Center) {
                        Icon(
                            painter = painterResource(iconRes),
                            contentDescription = label,
                            tint = if (enabled) EnabledTextColor else DisabledTextColor,
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.size(12.dp))
            Text(
                text = title,
                color = if (enabled) EnabledTextColor else DisabledTextColor,
                style = MaterialTheme.typography.overline,
            )
        } else {
            // Placeholder so the hidden button still takes its weighted slot and the record button
            // stays centered.
            Spacer(modifier = Modifier.size(1.dp))
        }
    }
}

/**
 * Playback row for a stopped recording: a play or pause toggle, a seek slider whose value is
 * passed straight to onSeek, and the position as minutes and seconds.
 */
@Composable
fun RecordedVoicePlayer(
    positionSeconds: Int,
    progress: Float,
    onSeek: (Float) -> Unit,
    isPlaying: Boolean,
    onPlayPauseClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Surface(shape = MaterialTheme.shapes.medium) {
        Row(
            modifier = modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = onPlayPauseClick) {
                Icon(
                    imageVector = if (isPlaying) Icons.Filled.Close else Icons.Filled.PlayArrow,
                    contentDescription = null,
                )
            }
            Slider(
                value = progress,
                onValueChange = onSeek,
                modifier = Modifier.weight(1f),
            )
            // Whole seconds split into zero-padded minutes and seconds, for example 125 gives
            // "02:05".
            Text(text = "%02d:%02d".format(positionSeconds / 60, positionSeconds % 60))
        }
    }
}

/**
 * Stacks the visual, the status text and the controls, giving the visual 1.75 shares of the height
 * for every share the status gets.
 */
@Composable
fun RecordingContent(
    isRecording: Boolean,
    hasPaused: Boolean,
    isStopped: Boolean,
    showPreview: Boolean,
    canPause: Boolean,
    seconds: Int,
    player: VoicePlayer,
    onRecordClick: () -> Unit,
    onStopClick: () -> Unit,
    onPauseClick: () -> Unit,
    onDoneClick: () -> Unit,
    modifier: Modifier,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        RecordingVisual(
            isRecording = isRecording,
            isStopped = isStopped,
            showPreview = showPreview,
            player = player,
            modifier = Modifier.weight(1.75f),
        )
        RecordingStatus(
            isRecording = isRecording,
            hasPaused = hasPaused,
            isStopped = isStopped,
            showPreview = showPreview,
            modifier = modifier.weight(1f),
            seconds = seconds,
        )
        RecordingControls(
            isRecording = isRecording,
            hasPaused = hasPaused,
            isStopped = isStopped,
            canPause = canPause,
            onRecordClick = onRecordClick,
            onStopClick = onStopClick,
            onPauseClick = onPauseClick,
            onDoneClick = onDoneClick,
        )
    }
}

/**
 * Lays out Done, the main record button and Stop in one row. The side buttons appear only once
 * recording has begun, paused or stopped.
 */
@Composable
fun RecordingControls(
    isRecording: Boolean,
    hasPaused: Boolean,
    isStopped: Boolean,
    canPause: Boolean,
    onRecordClick: () -> Unit,
    onStopClick: () -> Unit,
    onPauseClick: () -> Unit,
    onDoneClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Done is enabled when (not recording and paused) or stopped, since && binds tighter than
        // ||. While recording it is disabled, and it is enabled when paused or stopped.
        if (isRecording || hasPaused || isStopped) {
            RecordActionButton(
                enabled = !isRecording && hasPaused || isStopped,
                iconRes = R.drawable.ic_done_recording,
                label = stringResource(R.string.action_done),
                title = stringResource(R.string.done_recording_title),
                onClick = { onDoneClick() },
                modifier = Modifier.weight(1f),
            )
        }
        RecordButton(
            isRecording,
            R.drawable.ic_record,
            {
                // The main button pauses a running recording and otherwise starts or resumes one
                if (isRecording) onPauseClick() else onRecordClick()
            },
            Modifier.size(170.dp),
        )
        if (isRecording || hasPaused || isStopped) {
            // Stop is enabled only while paused. It is hidden, but still takes its slot, on
            // devices where canPause is false, because there pausing already stops the recording.
            RecordActionButton(
                enabled = !isRecording && hasPaused,
                iconRes = R.drawable.ic_stop_square,
                label = stringResource(R.string.action_stop),
                title = stringResource(R.string.stop_recording_title),
                onClick = onStopClick,
                modifier = Modifier.weight(1f),
                isVisible = canPause,
            )
        }
    }
}

/**
 * Chooses the text under the visual. A stopped recording with preview shows the preview label.
 * Otherwise recording or paused shows the state and the timer, and anything not recording shows a
 * hint.
 */
@Composable
fun RecordingStatus(
    isRecording: Boolean,
    hasPaused: Boolean,
    isStopped: Boolean,
    showPreview: Boolean,
    modifier: Modifier,
    seconds: Int,
) {
    Column(
        modifier = modifier.fillMaxWidth().padding(top = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (isStopped && showPreview) {
            Text(
                text = stringResource(R.string.recording_preview),
                style = MaterialTheme.typography.subtitle2,
            )
        } else {
            // With StoppedState(false), hasPaused is true, so this branch still shows the paused
            // label, the timer and the paused hint.
            if (isRecording || hasPaused) {
                Text(
                    text = stringResource(if (hasPaused) R.string.recording_paused else R.string.recording),
                    style = MaterialTheme.typography.subtitle2,
                )
                Spacer(modifier = Modifier.size(12.dp))
                Row {
                    CompositionLocalProvider(
                        LocalTextStyle provides MaterialTheme.typography.body2.copy(
                            fontFamily = FontFamily(Font(R.font.iran_yekan_regular)),
                        ),
                    ) {
                        // Timer in the bundled regular font, in the same mm:ss format as the
                        // player, for example 61 seconds gives "01:01".
                        Text(text = "%02d:%02d".format(seconds / 60, seconds % 60))
                    }
                }
            }
            if (!isRecording) {
                Spacer(modifier = Modifier.size(12.dp))
                HintText(if (hasPaused) R.string.recording_paused_hint else R.string.recording_start_hint)
            }
        }
    }
}

/**
 * Shows the playback preview once stopped with preview, and otherwise a 236dp ImageView clipped to
 * a circle.
 */
@Composable
fun RecordingVisual(
    isRecording: Boolean,
    isStopped: Boolean,
    showPreview: Boolean,
    player: VoicePlayer,
    modifier: Modifier,
) {
    val context = LocalContext.current
    Box(
        modifier = modifier
            .fillMaxWidth()
            .then(
                if (isStopped && showPreview) {
                    // The preview gets side and bottom padding instead of the circular clip used
                    // for the image.
                    Modifier.padding(start = 16.dp, end = 16.dp, bottom = 54.dp)
                } else {
                    Modifier.clip(CircleShape)
                },
            ),
        contentAlignment = Alignment.Center,
    ) {
        if (isStopped && showPreview) {
            RecordedVoicePlayer(
                positionSeconds = player.currentPosition.intValue / 1000,
                progress = player.progress.floatValue,
                onSeek = { player.seekTo(it) },
                isPlaying = player.isPlaying.value,
                onPlayPauseClick = { if (player.isPlaying.value) player.pause() else player.play() },
            )
        } else {
            AndroidView(
                factory = { ImageView(context) },
                modifier = Modifier
                    .size(236.dp)
                    .noRippleClickable(enabled = false, onClick = {}),
                update = { view ->
                    // Animate the recording visual only while recording
                    (view.drawable as? Animatable)?.let {
                        if (isRecording) it.start() else it.stop()
                    }
                },
            )
        }
    }
}

/**
 * Owns the recording flow. It derives the UI flags from recordState, builds remembered callbacks
 * that drive the MediaRecorder and the view model timer, and passes both to the stateless content.
 */
@Composable
fun VoiceRecordingScreen(
    navController: NavHostController,
    viewModel: VoiceRecordingViewModel,
) {
    val context = LocalContext.current
    val tracker = LocalAnalyticsTracker.current
    val sheetController = rememberBottomSheetController()
    // A null dialog type is not saved, so after a restore the initializer supplies null again. A
    // non-null type is saved and wrapped in fresh state.
    val dialogType = rememberSaveable(
        saver = Saver<MutableState<RecordingDialogType?>, RecordingDialogType>(
            save = { it.value },
            restore = { mutableStateOf(it) },
        ),
    ) { mutableStateOf<RecordingDialogType?>(null) }
    val seconds by viewModel.timerSeconds.collectAsState()
    val recordState = viewModel.recordState

    // Each flag below is remembered with recordState.value as key, so each state change rebuilds
    // it from the new state.
    val isStoppedWithoutPreview by remember(recordState.value) {
        derivedStateOf { (recordState.value as? RecorderState.StoppedState)?.showPreview == false }
    }
    val isStopped = remember(recordState.value) {
        mutableStateOf(recordState.value is RecorderState.StoppedState)
    }
    val isRecording = remember(recordState.value) {
        mutableStateOf(recordState.value is RecorderState.RecordingState)
    }
    val showPreview = remember(recordState.value) {
        mutableStateOf((recordState.value as? RecorderState.StoppedState)?.showPreview == true)
    }
    // True when paused, when recording after a resume (RecordingState(true)) or when stopped
    // without preview. StoppedState(true) gives false, which leaves only the Done button enabled.
    val hasPaused = remember(recordState.value) {
        val pausedOrResumed = recordState.value is RecorderState.PausedState ||
            (recordState.value as? RecorderState.RecordingState)?.isResumed == true
        mutableStateOf(pausedOrResumed || isStopped.value && !showPreview.value)
    }
    val isPaused = remember(recordState.value) {
        mutableStateOf(recordState.value is RecorderState.PausedState)
    }

    // Hands the finished recording back to the previous screen
    val saveRecording: (Boolean) -> Unit = remember {
        { wasStopped: Boolean ->
            val application = viewModel.getApplication<Application>()
            val preferences = viewModel.preferences
            // The default name embeds the stored counter. The counter is then raised by one, so
            // each saved recording gets the next number.
            val name = application.getString(R.string.default_recording_name, preferences.getIntValue("defaultNameCounter"))
            // Logs a Sentry breadcrumb that records whether the recording was already stopped and
            // which name it got.
            val breadcrumb = Breadcrumb()
            breadcrumb.message = "Finished"
            breadcrumb.category = "recordVoice"
            breadcrumb.level = SentryLevel.INFO
            breadcrumb.setData("isStopped", wasStopped)
            breadcrumb.setData("name", name)
            Sentry.addBreadcrumb(breadcrumb)
            preferences.edit {
                putInt("defaultNameCounter", preferences.getIntValue("defaultNameCounter") + 1)
            }
            // The previous entry gets a RecordedFile holding the name and path, or null when the
            // recorder has no file. The pop has to come after this so the caller can read the
            // value when it resumes.
            navController.previousBackStackEntry?.savedStateHandle?.set(
                "acceptedFileName",
                viewModel.recorder.fileHolder.get()?.absolutePath?.let { RecordedFile(name, it) },
            )
            navController.popBackStack()
        }
    }

    // Starts a fresh recording into a new file. With resetTimer true it also zeroes the timer
    // before starting it.
    val startRecording: (Boolean) -> Unit = remember {
        { resetTimer: Boolean ->
            val name = "rec_" + System.currentTimeMillis() + "_" + SystemClock.elapsedRealtime()
            val recorder = viewModel.recorder
            val mediaRecorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                MediaRecorder(recorder.context)
            } else {
                MediaRecorder()
            }
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            // 320000 bits per second, a 48000 Hz sample rate and one channel.
            mediaRecorder.setAudioEncodingBitRate(320000)
            mediaRecorder.setAudioSamplingRate(48000)
            mediaRecorder.setAudioChannels(1)
            // The limit is in milliseconds: 3599700 ms is 59 minutes 59.7 seconds. When it is
            // reached the listener below stops and releases the recorder and clears it, but
            // recordState is left unchanged.
            mediaRecorder.setMaxDuration(3599700)
            mediaRecorder.setOnInfoListener { _, what, _ ->
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                    mediaRecorder.stop()
                    mediaRecorder.release()
                    recorder.mediaRecorder = null
                }
            }
            val directory = File(File(recorder.context.filesDir, "quanomex"), "recordings")
            if (!directory.exists()) {
                directory.mkdirs()
            }
            val file = File(directory, name + ".mp3")
            // A file left at the same path is deleted so the recording starts empty.
            if (file.exists()) {
                file.delete()
            }
            // The file is stored before prepare. This way onBack and discard can delete it and
            // saveRecording can read its path.
            recorder.fileHolder.set(file)
            mediaRecorder.setOutputFile(SentryFileOutputStream.Factory.create(FileOutputStream(file), file).fd)
            recorder.mediaRecorder = mediaRecorder
            // prepare throws when the audio source cannot be opened. Any failure here opens the
            // sheet with the microphone-busy dialog and leaves the timer and state untouched.
            val result = runCatching {
                mediaRecorder.prepare()
                recorder.mediaRecorder?.start()
            }
            result.exceptionOrNull()?.let { Timber.tag("RecorderTAG").e(it) }
            if (result.isFailure) {
                dialogType.value = RecordingDialogType.MicrophoneIsBeingUsedAlready
                sheetController.show()
            } else {
                if (resetTimer) {
                    viewModel.timerJob?.cancel()
                    viewModel.timerJob = null
                    viewModel.timerValue.value = 0L
                }
                viewModel.startTimer()
                // false marks a first start rather than a resume, which hasPaused reads.
                recordState.value = RecorderState.RecordingState(false)
            }
        }
    }

    // Stops, resets and releases the recorder, then clears it. When no recorder is held or any
    // step throws, it shows a toast and keeps the current state. On success it cancels the timer
    // and stores StoppedState carrying showPlayer.
    val stopRecording: (Boolean) -> Unit = remember {
        { showPlayer: Boolean ->
            val recorder = viewModel.recorder
            val stopped = recorder.mediaRecorder?.let { mediaRecorder ->
                val result = runCatching {
                    mediaRecorder.stop()
                    mediaRecorder.reset()
                    mediaRecorder.release()
                    recorder.mediaRecorder = null
                }
                result.exceptionOrNull()?.let { Timber.tag("RecorderTAG").e(it) }
                result.isSuccess
            } ?: false
            if (!stopped) {
                Toast.makeText(context, context.getString(R.string.unable_to_stop_recording), Toast.LENGTH_SHORT).show()
            } else {
                viewModel.timerJob?.cancel()
                viewModel.timerJob = null
                recordState.value = RecorderState.StoppedState(showPlayer)
            }
        }
    }

    // Devices without MediaRecorder.pause() stop the recording instead
    val pauseRecording: (Boolean) -> Unit = remember {
        { fromUser: Boolean ->
            val recorder = viewModel.recorder
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                if (fromUser) {
                    tracker.logEvent(AnalyticsEvent("stop_record"))
                }
                stopRecording(true)
            } else {
                // The analytics status is "false:" plus whether the recording was resumed, for
                // example "false:true" after a resume.
                val status = "false:" + ((recordState.value as? RecorderState.RecordingState)?.isResumed ?: false)
                tracker.logEvent(AnalyticsEvent("record_icon", "record_status" to status))
                val paused = recorder.mediaRecorder?.let { mediaRecorder ->
                    val result = runCatching {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            mediaRecorder.pause()
                        }
                    }
                    result.exceptionOrNull()?.let { Timber.tag("RecorderTAG").e(it) }
                    result.isSuccess
                } ?: false
                // A missing recorder or a failing pause gives a toast. On success the timer is
                // cancelled and the state becomes PausedState.
                if (!paused) {
                    Toast.makeText(context, context.getString(R.string.unable_to_pause_recording), Toast.LENGTH_SHORT).show()
                } else {
                    viewModel.timerJob?.cancel()
                    viewModel.timerJob = null
                    recordState.value = RecorderState.PausedState
                }
            }
        }
    }

    // An open sheet is closed first. Otherwise idle discards the file and leaves, an active
    // recording is paused without logging a user tap, and any non-idle state asks for confirmation
    // in the sheet.
    val onBack: () -> Unit = remember {
        {
            if (sheetController.sheetState.isVisible) {
                sheetController.hide()
            } else {
                when (recordState.value) {
                    RecorderState.IdleState -> {
                        viewModel.recorder.fileHolder.get()?.delete()
                        navController.popBackStack()
                    }
                    is RecorderState.RecordingState -> {
                        pauseRecording(false)
                        dialogType.value = RecordingDialogType.BackConfirm
                        sheetController.show()
                    }
                    RecorderState.PausedState, is RecorderState.StoppedState -> {
                        dialogType.value = RecordingDialogType.BackConfirm
                        sheetController.show()
                    }
                }
            }
        }
    }

    // Each switch to a stopped state prepares the player with the recorded file so the preview can
    // play it.
    LaunchedEffect(recordState.value) {
        if (recordState.value is RecorderState.StoppedState) {
            val file = viewModel.recorder.fileHolder.get()
            viewModel.player.prepare(file, false, false)
        }
    }

    // An active recording is paused when the lifecycle reaches onStop, so it does not keep running
    // in the background.
    LifecycleEventHandler(
        onStop = {
            if (recordState.value is RecorderState.RecordingState) {
                pauseRecording(false)
            }
        },
    )

    // Keep the screen on while this screen is shown
    DisposableEffect(Unit) {
        (context as ComponentActivity).window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        onDispose {
            (context as ComponentActivity).window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    // System back is intercepted only once recording has started. While idle, the default back
    // action applies, and the top bar still calls onBack.
    BackHandler(enabled = recordState.value != RecorderState.IdleState, onBack = onBack)

    val canPause = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N

    // Done, and Save in the sheet alike.
    val onDone = {
        if (recordState.value is RecorderState.StoppedState) {
            saveRecording(true)
        } else {
            stopRecording(false)
            // After a successful stopRecording the state is already StoppedState. When the max
            // duration listener has already released the recorder, mediaRecorder is null, so the
            // stop shows a toast but the recording is still saved.
            if (recordState.value is RecorderState.StoppedState || viewModel.recorder.mediaRecorder == null) {
                saveRecording(false)
            }
        }
    }

    VoiceRecordingScreenContent(
        sheetController = sheetController,
        dialogType = dialogType.value,
        blockTouches = isStoppedWithoutPreview,
        seconds = seconds,
        player = viewModel.player,
        isStopped = isStopped.value,
        showPreview = showPreview.value,
        isRecording = isRecording.value,
        hasPaused = hasPaused.value,
        canPause = canPause,
        onBackClick = { onBack() },
        onRecordClick = {
            val mediaRecorder = viewModel.recorder.mediaRecorder
            if (isPaused.value && mediaRecorder != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mediaRecorder.resume()
                viewModel.startTimer()
                recordState.value = RecorderState.RecordingState(true)
            } else {
                startRecording(true)
            }
        },
        onPauseClick = { pauseRecording(true) },
        onStopClick = { stopRecording(true) },
        onDoneClick = onDone,
        onSaveClick = {
            sheetController.hide()
            onDone()
        },
        onDiscardClick = {
            sheetController.hide()
            viewModel.recorder.fileHolder.get()?.delete()
            navController.popBackStack()
        },
        onRetryClick = {
            sheetController.hide()
            startRecording(true)
        },
    )
}

/**
 * Logs one screen view when the route enters composition, then shows the screen with its Hilt view
 * model.
 */
@Composable
fun VoiceRecordingScreenRoute(
    navController: NavHostController,
) {
    val tracker = LocalAnalyticsTracker.current
    LaunchedEffect(Unit) {
        tracker.logScreenView(ScreenViewEvent("Quanomex Record", "VoiceRecordingScreen"))
    }
    VoiceRecordingScreen(navController, hiltViewModel<VoiceRecordingViewModel>())
}

/**
 * Top bar with a back arrow that calls onBackClick and the screen title.
 */
@Composable
fun VoiceRecordingTopBar(
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth().padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = { onBackClick() }) {
            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
        }
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = stringResource(R.string.record_audio_title))
    }
}

/**
 * Stateless layout: the top bar and recording content in a column, plus the modal sheet when its
 * controller is open. The sheet callbacks come from VoiceRecordingScreen.
 */
@Composable
fun VoiceRecordingScreenContent(
    sheetController: BottomSheetController,
    dialogType: RecordingDialogType?,
    blockTouches: Boolean,
    seconds: Int,
    player: VoicePlayer,
    isStopped: Boolean,
    showPreview: Boolean,
    isRecording: Boolean,
    hasPaused: Boolean,
    canPause: Boolean,
    onBackClick: () -> Unit,
    onRecordClick: () -> Unit,
    onPauseClick: () -> Unit,
    onStopClick: () -> Unit,
    onDoneClick: () -> Unit,
    onSaveClick: () -> Unit,
    onDiscardClick: () -> Unit,
    onRetryClick: () -> Unit,
) {
    Column(
        modifier = if (blockTouches) {
            // Swallow all touches while the stopped recording is being handled
            Modifier.pointerInput(Unit) {
                awaitPointerEventScope {
                    while (true) {
                        awaitPointerEvent(PointerEventPass.Initial).changes.forEach { it.consume() }
                    }
                }
            }
        } else {
            Modifier
        },
    ) {
        VoiceRecordingTopBar(onBackClick = onBackClick)
        RecordingContent(
            isRecording = isRecording,
            hasPaused = hasPaused,
            isStopped = isStopped,
            showPreview = showPreview,
            canPause = canPause,
            seconds = seconds,
            player = player,
            onRecordClick = onRecordClick,
            onStopClick = onStopClick,
            onPauseClick = onPauseClick,
            onDoneClick = onDoneClick,
            modifier = Modifier.weight(1f),
        )
    }
    // The sheet is composed only while open. Its content picks the dialog from dialogType.
    if (sheetController.isOpen()) {
        AppModalBottomSheet(sheetController = sheetController) {
            RecordingBottomSheetContent(
                dialogType,
                onSaveClick,
                onDiscardClick,
                onRetryClick,
                sheetController,
            )
        }
    }
}
