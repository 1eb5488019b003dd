/*
 * Builds a collapsible player screen for one processed item. PlayerToolbar connects a view model's
 * state, player and controller to TitleRow, PlaybackInfo (which nests ActionRow), a scrolling text
 * list, a share sheet and a side ButtonBar. A caller-supplied progress value from 0 to 1 sets
 * sizes, alphas and text styles, and also decides whether the outer playback buttons seek or start
 * export and share. Every snackbar, whether it comes from a view model call's returned message or
 * from the view model's messages flow, goes through one SnackbarHostState. The playing index is
 * reported to the caller whenever it changes and again when the toolbar leaves composition.
 */
package app.talravio.detail

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Slider
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.lerp
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.launch
import ai.ralrevia.app.R
import androidx.compose.ui.res.stringResource
import app.ui.screen.VoicePlayer
import app.ui.screen.VoicePlayer as PlayerController
import app.ui.theme.TitleTextColor
import archive.AvashoFileView as TalravioProcessedItem
import bottomsheet.rememberViraBottomSheetState as rememberModalSheetState
import sheet.ModalSheet
import util.formatDuration as formatTime

/**
 * Root of the player screen: it keeps the shared sheet, snackbar, scroll and coroutine state and
 * passes callbacks down, so children never touch the view model directly.
 */
@Composable
fun PlayerToolbar(
    progress: Float,
    collapseToolbarAction: () -> Unit,
    halfToolbarAction: () -> Unit,
    changePlayingItemAction: (Int) -> Unit,
    talravioProcessedItem: TalravioProcessedItem,
    compact: Boolean,
    expanded: Boolean,
    viewModel: TalravioDetailsViewModel = hiltViewModel()
) {
    // Keyed on Unit, so the feedback flag is reset to null once each time the toolbar enters
    // composition, not on recomposition.
    LaunchedEffect(key1 = Unit) {
        viewModel.updateFeedbackSent(null)
    }

    val context = LocalContext.current
    // In compact mode only the title and playback block gets its own scroll state; the text list
    // below keeps its separate LazyListState.
    val contentModifier = if (compact) Modifier.verticalScroll(rememberScrollState()) else Modifier
    val clipboardManager = LocalClipboardManager.current
    val snackbarHostState = remember { SnackbarHostState() }
    // The scaffold is built on the same host state that the export launcher, the message collector
    // and the bar callbacks post to, so all messages share one queue.
    val scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState)
    val shareSheetState = rememberModalSheetState()
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    val uiState = viewModel.uiState.collectAsState()
    // Keying remember on uiState.value makes a fresh derived state for each new emission, so both
    // flags follow the latest state.
    val isLoaded by remember(uiState.value) { derivedStateOf { uiState.value.isLoaded } }
    val isPlayable by remember(uiState.value) { derivedStateOf { uiState.value.isPlayable } }

    // When the export activity returns, the share sheet is hidden first and then the message from
    // saveExport is shown; the coroutine runs in the composition scope and is cancelled if the
    // toolbar leaves composition.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        scope.launch {
            shareSheetState.hide()
            snackbarHostState.showSnackbar(viewModel.saveExport(result, talravioProcessedItem, context))
        }
    }

    // Reports the playing index to the caller each time viewModel.currentIndex changes,
    // including on first composition.
    LaunchedEffect(viewModel.currentIndex) {
        changePlayingItemAction(viewModel.currentIndex)
    }

    // Runs on first composition and again on every change of compact, telling the view model which
    // item the new mode applies to.
    LaunchedEffect(compact) {
        viewModel.onCompactChanged(talravioProcessedItem, compact)
    }

    // Collects for as long as the toolbar stays composed; each message is shown in its own
    // coroutine, so a snackbar that suspends until dismissed does not hold back the collector.
    LaunchedEffect(Unit) {
        viewModel.messages.collect { message ->
            scope.launch { snackbarHostState.showSnackbar(message) }
        }
    }

    // Reports the index once more on disposal, so the caller ends up with the last index even if
    // it changed after the latest effect run.
    DisposableEffect(Unit) {
        onDispose {
            changePlayingItemAction(viewModel.currentIndex)
        }
    }

    // The snackbar host is composed only while expanded is true.
    Scaffold(
        scaffoldState = scaffoldState,
        snackbarHost = { hostState ->
            if (expanded) SnackbarHost(hostState)
        },
        backgroundColor = MaterialTheme.colors.background
    ) { paddingValues ->
        Column(modifier = Modifier.padding(paddingValues)) {
            // The title and playback controls share contentModifier, so in compact mode only they
            // scroll while the list keeps its own space.
            Column(modifier = contentModifier) {
                TitleRow(
                    progress = progress,
                    modifier = Modifier,
                    onClick = collapseToolbarAction,
                    onDismiss = halfToolbarAction,
                    title = talravioProcessedItem.title
                )

                PlaybackInfo(
                    progress = progress,
                    playback = viewModel.player,
                    controller = viewModel.controller,
                    onSeek = { viewModel.seekTo(it) },
                    onActionClick = { launcher.launch(viewModel.createExportIntent(talravioProcessedItem, context)) },
                    onShareClick = { scope.launch { shareSheetState.show() } },
                    modifier = Modifier
                )
            }

            // weight(1f) gives the list whatever height remains in the column after the title and
            // playback block.
            LazyColumn(state = listState, modifier = Modifier.weight(1f)) {
                item {
                    Text(
                        text = talravioProcessedItem.text,
                        modifier = Modifier.clickable {
                            // A tap copies the item's whole text to the clipboard, not a selected
                            // part of it.
                            clipboardManager.setText(AnnotatedString(talravioProcessedItem.text))
                        }
                    )
                }
            }
        }
    }

    // The sheet is composed only while visible; onShareClick shows it, and the export result
    // handler hides it.
    if (shareSheetState.isVisible) {
        ModalSheet(sheetState = shareSheetState) {
            // This button calls shareText directly and leaves the sheet open.
            Button(onClick = { viewModel.shareText(context) }) {
                Text(text = "")
            }
        }
    }

    // The side button bar is shown only once the item is ready and the toolbar is fully expanded.
    if (isLoaded && isPlayable && progress == 1f) {
        // Delete and share post the message their view model call returns; copy shows nothing.
        ButtonBar(
            modifier = Modifier.padding(top = 60.dp, bottom = 0.dp),
            onDelete = {
                scope.launch {
                    snackbarHostState.showSnackbar(viewModel.delete(talravioProcessedItem, context))
                }
            },
            onShare = {
                scope.launch {
                    snackbarHostState.showSnackbar(viewModel.share(talravioProcessedItem, context))
                }
            },
            onCopy = { viewModel.copy(talravioProcessedItem) }
        )
    }
}

/**
 * Two buttons share the row through equal weights, and their font size scales with progress. The
 * caller's modifier is applied to the column, the row and each label, so a height the caller sets
 * constrains all of them.
 */
@Composable
fun ActionRow(
    progress: Float,
    modifier: Modifier,
    onShareClick: () -> Unit,
    onActionClick: () -> Unit
) {
    val textStyle = MaterialTheme.typography.button
    // Recomputed when progress changes: with a 14.sp button style and progress 0.5 the labels use
    // 7.sp, and at progress 0 they use 0.sp.
    val fontSize by remember(progress) { mutableStateOf(textStyle.fontSize * progress) }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        Spacer(modifier = Modifier.height(4.dp))

        Row(
            modifier = modifier.fillMaxWidth()
        ) {

            Button(
                onClick = { onActionClick() },
                modifier = Modifier
                    .weight(1f)
                    .height(60.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = ActionButtonBackgroundColor,
                    contentColor = ActionButtonContentColor
                ),
                contentPadding = PaddingValues(
                    horizontal = 10.dp,
                    vertical = 12.dp
                )
            ) {
                Text(text = "", modifier = modifier, fontSize = fontSize)
            }

            Spacer(modifier = Modifier.size(16.dp))

            Button(
                onClick = { onShareClick() },
                modifier = Modifier
                    .weight(1f)
                    .height(60.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = ActionButtonBackgroundColor,
                    contentColor = ActionButtonContentColor
                ),
                contentPadding = PaddingValues(
                    horizontal = 10.dp,
                    vertical = 12.dp
                )
            ) {
                Text(text = "", modifier = modifier, fontSize = fontSize)
            }
        }

        Spacer(modifier = Modifier.height(20.dp))
    }
}

/**
 * Shows position and duration, a seek slider and three controls, then the ActionRow, whose height
 * shrinks as progress drops.
 */
@Composable
fun PlaybackInfo(
    progress: Float,
    playback: VoicePlayer,
    controller: PlayerController,
    onSeek: (Float) -> Unit,
    onActionClick: () -> Unit,
    onShareClick: () -> Unit,
    modifier: Modifier,
) {
    // Slider works in seconds: a position of 12500 ms starts the thumb at 12.5f. While the user
    // drags, the thumb follows the drag; otherwise it follows playback.position.
    val sliderPosition = remember { mutableFloatStateOf(playback.position.intValue.toFloat() / 1000) }
    // Chooses the slider's source: true while a drag is in progress, false once it ends.
    val isDragging = remember { mutableStateOf(false) }
    // Scales from 0.dp to 104.dp with progress; at 0.25 the ActionRow gets 26.dp.
    val actionRowHeight by remember(progress) { mutableStateOf((104 * progress).dp) }

    Column(
        modifier = modifier.fillMaxWidth()
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
        ) {
            // formatTime gets the raw millisecond values; only the slider converts them to
            // seconds.
            Text(
                text = formatTime(playback.position.intValue),
                modifier = Modifier
                    .padding(start = 10.dp)
                    .weight(1f),
                color = TimeTextColor,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.caption
            )

            Text(
                text = formatTime(playback.duration.intValue),
                modifier = Modifier
                    .padding(end = 10.dp)
                    .weight(1f),
                color = TimeTextColor,
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.caption
            )
        }

        // The seek bar always runs left to right, also in right-to-left layouts.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            // The thumb is decoupled from playback during a drag, and the seek is sent once on
            // release in seconds, so dragging to 30.0 calls onSeek(30f). A duration of 95000 ms
            // gives the range 0f..95f, and a duration of 0 gives 0f..0f.
            Slider(
                value = if (isDragging.value) sliderPosition.floatValue else playback.position.intValue.toFloat() / 1000,
                onValueChange = {
                    isDragging.value = true
                    sliderPosition.floatValue = it
                },
                onValueChangeFinished = {
                    isDragging.value = false
                    onSeek(sliderPosition.floatValue)
                },
                valueRange = 0f..(playback.duration.intValue / 1000f)
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp, bottom = 12.dp),
            horizontalArrangement = Arrangement.Center
        ) {
            // Below full expansion this button starts export through onActionClick; only at
            // progress 1 does it rewind.
            IconButton(
                onClick = {
                    if (progress < 1f) onActionClick() else playback.rewind()
                },
                modifier = Modifier.padding(end = 24.dp)
            ) {
                Text(text = "")
            }

            // State is read from playback while commands go to controller; the label switches
            // between pause and play with isPlaying.
            IconButton(
                onClick = {
                    if (playback.isPlaying.value) controller.pause() else controller.play()
                },
                modifier = Modifier
                    .size(46.dp)
                    .background(PlayButtonBackgroundColor, CircleShape)
            ) {
                Text(text = stringResource(if (playback.isPlaying.value) R.string.pause else R.string.play))
            }

            // Mirrors the left button: share below full expansion, fast-forward at progress 1.
            IconButton(
                onClick = {
                    if (progress < 1f) onShareClick() else playback.fastForward()
                },
                modifier = Modifier.padding(start = 24.dp)
            ) {
                Text(text = "")
            }
        }

        // The share callback is wrapped in a new lambda while the action callback is passed as is;
        // both reach the same handlers as the outer buttons.
        ActionRow(
            progress = progress,
            modifier = Modifier.height(actionRowHeight),
            onShareClick = { onShareClick() },
            onActionClick = onActionClick
        )
    }
}

/**
 * Cross-fades two header layouts with progress. At 0.25 the spacer is 15.dp, the left icon 12.dp,
 * the close tint alpha 0.75 and the left icon alpha 0.25; at 1 the spacer is gone and the left
 * icon reaches 48.dp at full alpha.
 */
@Composable
fun TitleRow(progress: Float, modifier: Modifier, onClick: () -> Unit, onDismiss: () -> Unit, title: String) {
    val spacerSize by remember(progress) { mutableStateOf(((1 - progress) * 20).dp) }
    val iconSize by remember(progress) { mutableStateOf((48 * progress).dp) }
    val closeTint by remember(progress) { mutableStateOf(TitleIconColor.copy(alpha = 1 - progress)) }
    val iconTint by remember(progress) { mutableStateOf(TitleIconColor.copy(alpha = progress)) }
    val headlineStyle = MaterialTheme.typography.h5
    val subtitleStyle = MaterialTheme.typography.subtitle2
    // lerp blends font size and other style values, giving pure h5 at progress 0 and pure
    // subtitle2 at progress 1.
    val titleStyle by remember(progress) { derivedStateOf { lerp(headlineStyle, subtitleStyle, progress) } }

    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        // A 42 by 5 dp rounded bar centred at the top acts as the drag handle.
        Divider(
            modifier = Modifier
                .padding(top = 8.dp)
                .height(5.dp)
                .width(42.dp)
                .align(Alignment.CenterHorizontally)
                .clip(RoundedCornerShape(4.dp)),
            color = DragHandleColor
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp, end = 8.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This button calls onDismiss, which PlayerToolbar binds to halfToolbarAction; its
            // size and tint both grow with progress.
            IconButton(
                onClick = { onDismiss() },
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .size(iconSize)
            ) {
                Text(text = "", color = iconTint)
            }

            Spacer(modifier = Modifier.size(spacerSize))

            Text(
                text = title,
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 8.dp),
                color = TitleTextColor,
                style = titleStyle
            )

            // The close button is removed only at exactly 1f; just below that it stays composed
            // with its tint almost fully faded.
            if (progress != 1f) {
                IconButton(
                    onClick = { onClick() },
                    modifier = Modifier.padding(end = 8.dp)
                ) {
                    Text(text = "", color = closeTint)
                }
            }
        }
    }
}

/**
 * Fills the space it is given and pins a compact bar to the end edge, rounding only the start
 * corners so the bar looks attached to that edge. Copy is aligned to the start with extra padding,
 * and a 1.dp divider separates delete from share.
 */
@Composable
fun ButtonBar(modifier: Modifier, onDelete: () -> Unit, onShare: () -> Unit, onCopy: () -> Unit) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.CenterEnd
    ) {
        Box(
            modifier = Modifier
                .wrapContentSize()
                .clip(RoundedCornerShape(topStart = 12.dp, bottomStart = 12.dp))
                .background(ButtonBarBackgroundColor),
            contentAlignment = Alignment.CenterEnd
        ) {
            Column(
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                IconButton(
                    onClick = onCopy,
                    modifier = Modifier
                        .align(Alignment.Start)
                        .padding(4.dp)
                ) {
                    Text(text = stringResource(R.string.action_copy))
                }

                IconButton(onClick = onDelete) {
                    Text(text = stringResource(R.string.delete))
                }

                Divider(
                    modifier = Modifier
                        .width(40.dp)
                        .padding(horizontal = 4.dp),
                    color = ButtonBarDividerColor,
                    thickness = 1.dp
                )

                IconButton(onClick = onShare) {
                    Text(text = stringResource(R.string.share))
                }
            }
        }
    }
}
