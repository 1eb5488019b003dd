/*
 * Builds the Compose UI for a voice recorder with a preview step. RecorderControls is the entry
 * point and branches on PreviewState. In Preview it shows PlaybackSection; in Idle or Recording it
 * shows a large record indicator, plus DurationLabel while recording. PlaybackSection reads
 * position, progress and duration from the VoicePlayer on each composition, so the slider range
 * and time text follow the player. Button clicks do no work here: each one forwards to a lambda or
 * dispatcher object supplied by the caller or built in RecorderControls.
 */
package app.preview.state

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose4.IconLabel
import app.compose4.InputField
import app.palette.ui.WavHeader
import app.recording.VoiceRecordingIndicator
import app.ui.screen.VoicePlayer
import app.melririx.newaudio.CallbackDispatcher
import formatting.TimeFormatter
import theme.AppColors

internal object RecorderPanel {
    @Composable
    fun PlaybackSection(
        playerState: VoicePlayer,
        onSliderPositionChange: CallbackDispatcher,
        onDeleteClick: ScopedActionLambda,
        onPreviewSave: () -> Unit,
        modifier: Modifier,
    ) {
        // Converts the player's duration from milliseconds to seconds for the slider's upper
        // bound, e.g. 90500 ms gives 90.5f. The remember key rebuilds it only when the duration
        // changes, and a zero duration collapses the range to 0f..0f.
        val maxPreviewSeconds = remember(playerState.duration.value) {
            mutableFloatStateOf(playerState.duration.value.toFloat() / 1000f)
        }

        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Density turns 30.sp into dp, so the position label's minimum width grows with the
            // font scale.
            val density = LocalDensity.current

            // Check-mark button; its click only forwards to onPreviewSave.
            IconButton(
                onClick = { onPreviewSave() },
                modifier = Modifier.padding(end = 16.dp)
            ) {
                IconLabel(
                    R.drawable.check,
                    stringResource(R.string.save),
                    Modifier.size(24.dp),
                    AppColors.accent,
                )
            }

            Text(
                text = TimeFormatter.formatTime(playerState.position.value),
                color = AppColors.muted,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge,
                modifier = Modifier.widthIn(min = with(density) { 30.sp.toDp() })
            )

            // Forces left-to-right for the slider alone, so its track fills from the left even
            // when the surrounding layout is right-to-left.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                // weight(1f) gives the slider whatever width the fixed-size buttons and label
                // leave in the row.
                Slider(
                    value = playerState.progress.floatValue,
                    onValueChange = onSliderPositionChange,
                    colors = WavHeader.buildColorScheme(
                        actualValue = AppColors.sliderThumb,
                        actualValue2 = AppColors.sliderActive,
                        actualValue3 = AppColors.sliderInactive,
                    ),
                    valueRange = 0f..maxPreviewSeconds.floatValue,
                    modifier = Modifier.fillMaxWidth()
                        .padding(start = 12.dp, end = 4.dp)
                        .weight(1f),
                )
            }

            // Play/pause toggle. The icon is chosen from isPlaying() at composition time, and the
            // click passes playerState to the ScopedActionLambda received as onDeleteClick.
            IconButton(
                onClick = { onDeleteClick(playerState) },
                modifier = Modifier.size(46.dp).background(
                    color = AppColors.surface,
                    shape = CircleShape,
                )
            ) {
                if (playerState.isPlaying()) {
                    InputField(
                        R.drawable.ic_pause,
                        stringResource(R.string.pause),
                        Modifier.fillMaxSize(),
                    )
                } else {
                    InputField(
                        R.drawable.ic_play,
                        stringResource(R.string.play),
                        Modifier.fillMaxSize(),
                    )
                }
            }
        }
    }

    /**
     * Keeps no state of its own; every recording and playback action is hoisted to the caller's
     * lambdas or to playerState.
     */
    @Composable
    fun RecorderControls(
        mode: PreviewState,
        playerState: VoicePlayer,
        recordingSeconds: Int,
        previewDuration: Long,
        onStartRecordClick: () -> Unit,
        onStopRecordClick: () -> Unit,
        onDeleteClick: () -> Unit,
        modifier: Modifier,
    ) {
        Box(
            modifier = modifier,
        ) {
            // Preview is matched by type, and Idle and Recording by equality. The latter two share
            // one layout that differs only through isRecording.
            when (mode) {
                is PreviewState.Preview -> {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        // Equal 50dp spacers above and below keep the playback row centred
                        // vertically within this column.
                        Spacer(Modifier.height(50.dp))
                        // The dispatcher and the ScopedActionLambda are built here around
                        // playerState, and fresh instances are created on every recomposition of
                        // this branch.
                        PlaybackSection(
                            playerState = playerState,
                            onSliderPositionChange = CallbackDispatcher(
                                1,
                                playerState,
                            ),
                            onDeleteClick = ScopedActionLambda(0, playerState),
                            onPreviewSave = onDeleteClick,
                            modifier = Modifier.fillMaxWidth()
                        )
                        Spacer(Modifier.height(50.dp))
                    }
                }

                PreviewState.Idle, PreviewState.Recording -> {
                    val isRecording =
                        mode is PreviewState.Recording

                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {

                        // One indicator serves both states: its click stops recording while
                        // isRecording is true and starts it otherwise, e.g. Idle gives
                        // onStartRecordClick.
                        VoiceRecordingIndicator(
                            isRecording = isRecording,
                            icon = R.drawable.mike,
                            onClick = when {
                                isRecording -> onStopRecordClick
                                else -> onStartRecordClick
                            },
                            modifier = Modifier.size(170.dp)
                        )

                        // The elapsed time and the 8dp gap appear only while recording, so the
                        // Idle layout is just the 170dp indicator.
                        if (isRecording) {
                            // Names cross over here: recordingSeconds feeds previewSeconds and
                            // previewDuration feeds durationPlayed.
                            DurationLabel(
                                previewSeconds = recordingSeconds,
                                durationPlayed = previewDuration,
                                modifier = Modifier
                                    .fillMaxWidth()
                            )
                            Spacer(modifier = Modifier.height(8.dp))
                        }
                    }
                }
            }
        }
    }

    /**
     * Renders "played / total" in one centred row. durationPlayed is a Long formatted through
     * formatTime in the accent color, then previewSeconds is an Int formatted through
     * formatSeconds with false, in the muted color.
     */
    @Composable
    fun DurationLabel(
        previewSeconds: Int,
        durationPlayed: Long,
        modifier: Modifier,
    ) {
        Row(
            modifier,
            horizontalArrangement = Arrangement.Center,
        ) {
            Text(
                text = TimeFormatter.formatTime(durationPlayed),
                color = AppColors.accent,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge,
            )

            // The separator takes the default Text style, not the bodyLarge style of its
            // neighbours.
            Text(
                text = " / ",
            )

            Text(
                text = TimeFormatter.formatSeconds(previewSeconds, false),
                color = AppColors.muted,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge,
            )
        }
    }

}
