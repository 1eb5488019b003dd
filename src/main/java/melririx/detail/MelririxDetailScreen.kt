/*
 * Shows one processed audio file: a title and size block, a creation date, playback controls and a
 * top bar with back, delete, share and download actions. MelririxDetailScreenRoute gets the view
 * model and hands navigation lambdas to DetailContent, which collects the view-model state and
 * wires every user action to the view model. DetailScaffold then lays out the stateless pieces,
 * and a modal sheet is shown for delete confirmation. The view model and sheet state are shared:
 * the sheet type is set before the sheet is shown, and the sheet is hidden before any view-model
 * message appears as a snackbar.
 */
package melririx.detail

import ai.ralrevia.app.R
import app.analytics.LocalEventHandler
import android.Manifest
import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Slider
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.FastForward
import androidx.compose.material.icons.filled.FastRewind
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import components.AppIcon
import format.formatMillis
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.files2.ProcessedFileView
import player.MusicPlayer
import sharing.rememberShareState as rememberShareHelper
import sheet.ModalSheet
import bottomsheet.ViraBottomSheetState as ModalSheetState
import bottomsheet.rememberViraBottomSheetState as rememberModalSheetState
import app.theme.AppColors
import common.LifecycleEventHandler as ObserveLifecycle
import app.ui3.formatMegabytes

@Composable
fun MelririxDetailScreenRoute(navController: NavController) {
    // The screen-view event is logged once each time this route enters composition, because the
    // effect is keyed on Unit.
    val eventHandler = LocalEventHandler.current
    LaunchedEffect(Unit) {
        eventHandler.logScreenView("Melririx Detail", "MelririxDetailScreen")
    }
    // Hilt scopes the view model to the current navigation back-stack entry, so it outlives
    // recomposition and configuration changes.
    val vm: MelririxDetailViewModel = hiltViewModel()
    DetailContent(
        vm,
        navigateUp = { navController.navigateUp() },
        navigateTo = { route -> navController.navigate(route) }
    )
}

@Composable
fun DetailContent(
    vm: MelririxDetailViewModel,
    navigateUp: () -> Unit,
    navigateTo: (String) -> Unit
) {
    // Every remember and launcher call sits above the early return below, so they run in the same
    // order on every composition whether or not the item has loaded.
    val ctx = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val eventHandler = LocalEventHandler.current
    val snackbarHostState = remember { SnackbarHostState() }
    val scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState)
    val sheetState = rememberModalSheetState()
    val shareHelper = rememberShareHelper()
    val state = vm.itemFlow.collectAsStateWithLifecycle()
    val isDownloading = vm.isDownloading.collectAsStateWithLifecycle()
    // On a grant the view model starts the download with this context; on a denial a snackbar
    // shows the view model's denial text without starting anything.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            vm.downloadFile(ctx)
        } else {
            coroutineScope.launch { snackbarHostState.showSnackbar(vm.permissionDeniedMessage) }
        }
    }
    // While the item flow holds null nothing is drawn, no lifecycle observer is registered and the
    // player is not prepared.
    val file = state.value ?: return

    // Pausing on stop means playback does not keep running once the screen is no longer visible.
    ObserveLifecycle(onStop = { vm.pausePlayer() })
    // Keyed on the file, so the player is prepared again only when a different (non-equal) file
    // arrives, not on every recomposition.
    LaunchedEffect(file) {
        vm.preparePlayer(file)
    }
    LaunchedEffect(Unit) {
        // Messages are handled one at a time, because showSnackbar suspends until the current
        // snackbar is dismissed; any open sheet is closed first so the snackbar is not drawn under
        // it.
        vm.uiEvents.collect { message ->
            sheetState.hide()
            snackbarHostState.showSnackbar(message)
        }
    }

    // This reads a Compose state value, so a change of sheet type recomposes this screen with the
    // new sheet content.
    val sheetType = vm.sheetType.value
    DetailScaffold(
        file = file,
        scaffoldState = scaffoldState,
        sheetState = sheetState,
        player = vm.player,
        sheetType = sheetType,
        coroutineScope = coroutineScope,
        isDownloading = isDownloading.value,
        navigateUp = { navigateUp() },
        onDeleteClick = {
            vm.changeSheetType(DetailSheetType.DeleteConfirmation)
            sheetState.show()
        },
        onDeleteConfirm = {
            vm.deleteFile(file)
            sheetState.hide()
            navigateUp()
        },
        onShareClick = { vm.shareFile(shareHelper) },
        onDownloadClick = {
            eventHandler.logDownloadClick()
            permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        },
        onSheetDismiss = { sheetState.hide() },
        onRetryClick = { vm.retry() },
        ctx = ctx,
        launchScope = coroutineScope,
        onNavigate = { route -> navigateTo(route) }
    )
}

@Composable
fun DetailScaffold(
    file: ProcessedFileView,
    scaffoldState: ScaffoldState,
    sheetState: ModalSheetState,
    player: MusicPlayer,
    sheetType: DetailSheetType,
    coroutineScope: CoroutineScope,
    isDownloading: Boolean,
    navigateUp: () -> Unit,
    onDeleteClick: () -> Unit,
    onDeleteConfirm: () -> Unit,
    onShareClick: () -> Unit,
    onDownloadClick: () -> Unit,
    onSheetDismiss: () -> Unit,
    onRetryClick: () -> Unit,
    ctx: Context,
    launchScope: CoroutineScope,
    onNavigate: (String) -> Unit
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        scaffoldState = scaffoldState,
        topBar = { DetailActions(navigateUp, onDeleteClick, onShareClick, onDownloadClick) },
        backgroundColor = MaterialTheme.colors.background
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            // The progress bar shows only while the view model reports a download in progress and
            // sits at the top of the column.
            if (isDownloading) {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            }
            // A missing file size shows as 0, because null is turned into 0L before conversion to
            // Double.
            DetailStat(
                title = file.title,
                fileSize = (file.fileSize ?: 0L).toDouble(),
                description = file.createdAt,
                onButtonClick = onRetryClick,
                modifier = Modifier.padding(top = 20.dp)
            )
            // Play toggling is done on the player passed back by DetailSummary, while seeking
            // forwards the slider value straight to the player.
            DetailSummary(
                player = player,
                onPlayClick = { it.togglePlayback() },
                onSeek = { position -> player.seekTo(position) }
            )
        }
    }
    // The sheet is only composed while it is shown
    if (sheetState.isVisible) {
        ModalSheet(sheetState) {
            DetailSheetContent(
                sheetType = sheetType,
                file = file,
                onDeleteConfirm = onDeleteConfirm,
                onDismiss = onSheetDismiss,
                onNavigate = onNavigate,
                sheetState = sheetState
            )
        }
    }
}

@Composable
fun DetailSummary(
    player: MusicPlayer,
    onPlayClick: (MusicPlayer) -> Unit,
    onSeek: (Float) -> Unit,
    modifier: Modifier = Modifier
) {
    // Slider position in seconds, reset whenever the player position changes
    val sliderPosition = remember(player.currentPosition.longValue) {
        // The slider works in seconds, so a position of 90500 ms becomes 90.5.
        mutableFloatStateOf(player.currentPosition.longValue.toFloat() / 1000)
    }
    Column(modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
        ) {
            // Both time labels take equal weight, so the current position sits at the start of the
            // row and the duration at the end.
            Text(
                text = formatMillis(player.currentPosition.longValue),
                modifier = Modifier
                    .padding(start = 10.dp)
                    .weight(1f),
                color = AppColors.textSecondary,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.caption
            )
            Text(
                text = formatMillis(player.duration.longValue),
                modifier = Modifier
                    .padding(end = 10.dp)
                    .weight(1f),
                color = AppColors.textSecondary,
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.caption
            )
        }
        // The seek bar always runs left to right
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            // Dragging only updates the local slider value; the player seeks once, when the drag
            // ends, with the final value in seconds.
            Slider(
                value = sliderPosition.floatValue,
                onValueChange = { sliderPosition.floatValue = it },
                onValueChangeFinished = { onSeek(sliderPosition.floatValue) },
                valueRange = 0f..player.duration.longValue.toFloat() / 1000
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp, bottom = 12.dp),
            horizontalArrangement = Arrangement.Center
        ) {
            IconButton(
                onClick = { player.skipBackward() },
                modifier = Modifier.padding(end = 24.dp)
            ) {
                Icon(imageVector = Icons.Default.FastRewind, contentDescription = null)
            }
            IconButton(
                onClick = { onPlayClick(player) },
                modifier = Modifier
                    .size(46.dp)
                    .background(AppColors.playButtonBackground, CircleShape)
            ) {
                // The icon and its spoken label both follow player.isPlaying, showing pause while
                // playing and play otherwise.
                Icon(
                    imageVector = if (player.isPlaying) Icons.Default.Pause else Icons.Default.PlayArrow,
                    contentDescription = stringResource(if (player.isPlaying) ai.ralrevia.app.R.string.pause else ai.ralrevia.app.R.string.play)
                )
            }
            IconButton(
                onClick = { player.skipForward() },
                modifier = Modifier.padding(start = 24.dp)
            ) {
                Icon(imageVector = Icons.Default.FastForward, contentDescription = null)
            }
        }
    }
}

@Composable
fun DetailStat(
    title: String,
    fileSize: Double,
    description: String,
    onButtonClick: () -> Unit,
    modifier: Modifier
) {
    // Lays out the title, then a row holding the action button and the size, then the
    // creation-date line, all centred horizontally.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(title, color = AppColors.textPrimary, style = MaterialTheme.typography.h6)

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 20.dp, end = 20.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The button only forwards to onButtonClick; DetailScaffold passes the retry callback
            // here.
            Button(
                onClick = { onButtonClick() },
                modifier = Modifier.weight(1f),
                elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                shape = RoundedCornerShape(8.dp),
                border = BorderStroke(1.dp, AppColors.buttonBorder),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = MaterialTheme.colors.background,
                    contentColor = AppColors.buttonContent
                ),
                contentPadding = PaddingValues(8.dp)
            ) {
                Icon(imageVector = Icons.Default.Download, contentDescription = null)
            }

            // The size is formatted by formatMegabytes and followed by the megabyte unit string,
            // in a fixed medium font family.
            Text(
                text = formatMegabytes(fileSize) + stringResource(R.string.megabyte),
                modifier = Modifier.weight(1f),
                color = AppColors.textSecondary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.caption.copy(fontFamily = FontFamily(Font(R.font.iran_yekan_medium)))
            )
        }

        // The date is substituted into the created_on string, and TextWithIcon then draws the
        // calendar icon where that string contains the marker.
        TextWithIcon(
            text = stringResource(R.string.created_on, description),
            icon = R.drawable.calendar,
            style = MaterialTheme.typography.caption.copy(color = AppColors.textSecondary),
            textAlign = TextAlign.End,
            iconTint = AppColors.iconTint
        )
    }
}

@Composable
fun TextWithIcon(
    text: String,
    @DrawableRes icon: Int,
    style: TextStyle,
    textAlign: TextAlign = TextAlign.Start,
    iconTint: Color
) {
    // "[icon]" in the text marks where the icon is drawn
    val iconIndex = text.indexOf("[icon]")
    // The slicing relies on the text containing the marker, because the index is used directly as
    // the end of the first slice. For "Created [icon] today" the marker index is 8, afterIcon is
    // 14 and the length is 20, so " today" is appended. When the marker ends the string, afterIcon
    // equals the length and nothing is appended.
    val annotatedText = buildAnnotatedString {
        append(text.substring(0, iconIndex))
        // The id given here must match the key in the inlineContent map below, or the placeholder
        // is not filled; "[icon]" is the alternate text.
        appendInlineContent("inlineContent", "[icon]")
        val afterIcon = iconIndex + "[icon]".length
        if (afterIcon < text.length) {
            append(text.substring(afterIcon))
        }
    }
    // The placeholder is a 16 sp square centred on the text line, and the icon inside fills 80% of
    // it so that it has a small margin.
    val inlineContent = mapOf(
        "inlineContent" to InlineTextContent(
            Placeholder(16.sp, 16.sp, PlaceholderVerticalAlign.TextCenter)
        ) {
            Box(modifier = Modifier.fillMaxSize()) {
                AppIcon(
                    icon,
                    null,
                    Modifier
                        .align(Alignment.Center)
                        .fillMaxSize(0.8f),
                    iconTint
                )
            }
        }
    )
    Text(
        text = annotatedText,
        textAlign = textAlign,
        inlineContent = inlineContent,
        style = style
    )
}

@Composable
fun DetailActions(
    navigateUp: () -> Unit,
    onDeleteClick: () -> Unit,
    onShareClick: () -> Unit,
    onDownloadClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The title takes all remaining width through its weight, which pushes the delete, share and
    // download buttons to the end of the row.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = { navigateUp() }) {
            Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
        }
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = stringResource(R.string.voice_details_title),
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colors.onBackground,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.subtitle2
        )
        // Delete does not remove anything by itself; the caller opens the confirmation sheet, and
        // the file is deleted only from that sheet.
        IconButton(onClick = { onDeleteClick() }) {
            Icon(imageVector = Icons.Default.Delete, contentDescription = stringResource(ai.ralrevia.app.R.string.delete))
        }
        IconButton(onClick = { onShareClick() }) {
            Icon(imageVector = Icons.Default.Share, contentDescription = null)
        }
        // Download goes through the caller, which logs the click and then requests the storage
        // permission before anything is saved.
        IconButton(onClick = { onDownloadClick() }) {
            Icon(imageVector = Icons.Default.Download, contentDescription = null)
        }
    }
}
