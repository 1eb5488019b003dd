/*
 * Builds a screen where the user paints strokes over an image on a canvas, starts or cancels
 * processing, watches a loading overlay with a countdown, and can undo, redo, share, save or
 * confirm the result. PaletteRemoveObjectStartScreen gets the view model from Hilt, passes it any
 * Bundle stored under "paletteChooseResult", and turns navigation and bar visibility into
 * callbacks. RemoveObjectStartContent collects the view model's flows into Compose state, derives
 * flags such as isProcessing, runs the side effects, and hands plain values and lambdas to
 * StateContent. StateContent lays out the top bar, canvas body, brush controls, action button,
 * preview popup and modal sheet. StartScreenBody turns the server estimate into remaining seconds,
 * and DecreaseEstimateTime counts them down through a callback.
 */
package app.ui2

import ai.ralrevia.app.R
import android.Manifest
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Redo
import androidx.compose.material.icons.automirrored.filled.Undo
import androidx.compose.material.icons.filled.Brush
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import bottomsheet.ModalSheet
import bottomsheet.SheetDefaults
import bottomsheet.SheetState
import bottomsheet.rememberSheetState
import canvas.CanvasController
import canvas.CanvasMode
import canvas.DrawingState
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import components.AppIcon
import components.blockPointerInput
import editor.BrushSizeSlider
import editor.DrawingCanvas
import failure.Failure
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import navigation.LocalBarsController
import navigation.LocalNavigator
import app.utils.data.NetworkAvailability as NetworkStatus
import app.utils.data.SystemAndBootTime as ServerTime
import preview.PreviewState
import preview.ProcessingEstimate
import preview.estimateMessageRes
import state.RequestState
import state.ScreenResults
import app.theme.AppColors
import utils.formatTimeValue as formatNumber
import utils.timeUnitLabel

/**
 * Horizontally centres one text button in a column that fills the space it is given. Callers set
 * only the horizontal content padding; the vertical padding is fixed at 14dp. StateContent uses
 * this to make the button narrower (40dp) while processing and wider (74dp) when idle.
 */
@Composable
fun ActionButton(
    @StringRes textRes: Int,
    modifier: Modifier,
    horizontalPadding: Dp,
    onClick: () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Button(
            onClick = { onClick() },
            modifier = Modifier.wrapContentSize(),
            contentPadding = PaddingValues(horizontalPadding, 14.dp, horizontalPadding, 14.dp),
        ) {
            Text(text = stringResource(textRes))
        }
    }
}

/**
 * Shows the brush size slider and, below it, a hint whose text depends on the drawing state.
 * hasStrokes is checked first, so once any path exists the undo hint shows whatever the mode is.
 * Otherwise CanvasMode.Draw gives the draw hint, and every other mode gives the erase hint.
 */
@Composable
fun BrushSizeSection(
    drawingState: DrawingState,
    hasStrokes: Boolean,
    hideHint: Boolean,
) {
    // The gap under the slider grows from 16dp to 37dp while the brush is active, moving the hint
    // further down.
    val spacerSize = if (drawingState.isBrushActive) 37.dp else 16.dp
    Column(modifier = Modifier.fillMaxWidth()) {
        // The slider reads its size and enabled flag from drawingState and writes back through
        // setBrushSize. onBrushSizeChangeFinished is a separate call that fires once the drag
        // ends, not on every value.
        BrushSizeSlider(
            mode = drawingState.mode,
            brushSize = drawingState.brushSize.value,
            enabled = !drawingState.isSliderDisabled.value,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 40.dp),
            onBrushSizeChange = { drawingState.setBrushSize(it) },
            onBrushSizeChangeFinished = { drawingState.onBrushSizeChangeFinished() },
        )
        Spacer(modifier = Modifier.size(spacerSize))
        // The hint is animated in and out rather than removed, so hiding it does not make the
        // layout below jump.
        AnimatedVisibility(visible = !hideHint) {
            Text(
                text = stringResource(
                    if (hasStrokes) {
                        R.string.canvas_undo_hint
                    } else if (drawingState.mode == CanvasMode.Draw) {
                        R.string.canvas_draw_hint
                    } else {
                        R.string.canvas_erase_hint
                    }
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                color = AppColors.hint,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2,
            )
        }
    }
}

/**
 * Has no UI of its own; its only output is onChange, called after every step. Example from 35:
 * after 10s it is 25, after 20s it is 15, after 30s it is 5 (15 is not under 14), then it drops by
 * 1 each second to 0 and the loop stops. A ten-second step starts from at least 14, so it never
 * goes below 4, and the count never goes negative. If initialSeconds is 0 or less, the loop never
 * runs and onChange is never called.
 */
@Composable
fun DecreaseEstimateTime(
    initialSeconds: Int,
    requestKey: String,
    onChange: (Int) -> Unit,
) {
    // The count is keyed by requestKey and initialSeconds, so a new initialSeconds under the same
    // key resets the value and restarts the loop.
    val remainingSeconds = remember(requestKey, initialSeconds) { mutableIntStateOf(initialSeconds) }
    // A new key cancels the running coroutine mid-delay and starts a fresh countdown from the new
    // initialSeconds.
    LaunchedEffect(requestKey, initialSeconds) {
        // Counts down by one second near the end, otherwise in steps of ten seconds.
        while (remainingSeconds.intValue > 0) {
            // 14 is the switch point: from 14 one ten-second step gives 4, while from 13 it counts
            // 12, 11 and so on each second.
            if (remainingSeconds.intValue < 14) {
                delay(1000L)
                remainingSeconds.intValue = remainingSeconds.intValue - 1
            } else {
                delay(10000L)
                remainingSeconds.intValue = remainingSeconds.intValue - 10
            }
            // The final call passes 0, so listeners see the end of the countdown before the loop
            // exits.
            onChange(remainingSeconds.intValue)
        }
    }
}

/**
 * Ties PaletteRemoveObjectStartViewModel to the UI. It collects every flow it needs with
 * collectAsStateWithLifecycle, so collection pauses while the lifecycle is below STARTED. It
 * derives gating flags from those values and runs the side effects that keep the drawing state and
 * view model in step. StateContent gets only plain values and lambdas. The three navigation-like
 * callbacks (onExit, onBack, onNavigate) come from the caller, so this function does not pop or
 * navigate by itself.
 */
@Composable
fun RemoveObjectStartContent(
    viewModel: PaletteRemoveObjectStartViewModel,
    onExit: () -> Unit,
    onFullScreenChange: (Boolean) -> Unit,
    onNavigate: (String) -> Unit,
    onShareImage: (String) -> Unit,
    onOpenGallery: () -> Unit,
    onBack: () -> Unit,
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val scaffoldState = rememberScaffoldState()
    // confirmValueChange always returns true, so the sheet accepts every state change, including a
    // swipe to dismiss.
    val sheetState = rememberSheetState(confirmValueChange = { true })
    val scrollState = rememberScrollState()
    val requestState = viewModel.requestState.collectAsStateWithLifecycle()
    val imageUrl = viewModel.imageUrl.collectAsStateWithLifecycle()
    // Processing means either the Loading object or any InProgress instance; every other
    // RequestState counts as idle. The value is recomputed only when the request state changes.
    val isProcessing = remember(requestState.value) {
        requestState.value == RequestState.Loading || requestState.value is RequestState.InProgress
    }
    val isImageLoading = viewModel.isImageLoading.collectAsStateWithLifecycle()
    val isCanvasLocked = viewModel.isCanvasLocked.collectAsStateWithLifecycle()
    val networkStatus = viewModel.networkStatus.collectAsStateWithLifecycle()
    val estimate = viewModel.estimate.collectAsStateWithLifecycle()
    val estimateSeconds = viewModel.estimateSeconds.collectAsStateWithLifecycle()
    val hasEditsState = viewModel.hasEdits.collectAsStateWithLifecycle()
    // Edits count only while not processing, so the Done button disappears as soon as processing
    // starts, even if the view model still reports edits.
    val hasEdits = remember(hasEditsState.value, isProcessing) {
        derivedStateOf { hasEditsState.value && !isProcessing }
    }
    val canUndo = viewModel.canUndo.collectAsStateWithLifecycle()
    val canRedo = viewModel.canRedo.collectAsStateWithLifecycle()
    val isFullScreen = viewModel.isFullScreen.collectAsStateWithLifecycle()
    val isComparing = viewModel.isComparing.collectAsStateWithLifecycle()
    val sheetContent = viewModel.sheetContent
    val isSelecting = viewModel.isSelecting.collectAsStateWithLifecycle()
    // Selection tools are offered only while selecting and not processing; StateContent uses this
    // to show the brush, eraser and clear buttons.
    val canSelect = remember(isSelecting.value, isProcessing) {
        derivedStateOf { isSelecting.value && !isProcessing }
    }
    // Back leaves through onExit whenever work or a special mode is active: processing, selecting,
    // full screen, or a countdown above 0. Only a fully idle screen uses plain onBack. The lambda
    // is rebuilt when any of those four inputs changes, so it never checks stale values.
    val handleBack = remember(isProcessing, isSelecting.value, isFullScreen.value, estimateSeconds.value) {
        {
            if (isProcessing || isSelecting.value || isFullScreen.value || estimateSeconds.value > 0) {
                onExit()
            } else {
                onBack()
            }
        }
    }
    // Runs in the composition's coroutine scope, so a save still in flight is cancelled if this
    // content leaves the composition.
    val saveImage: () -> Unit = {
        coroutineScope.launch {
            viewModel.saveImage(context, imageUrl.value, scaffoldState.snackbarHostState)
        }
    }
    // A granted permission goes straight on to saving; a refusal opens the modal sheet instead of
    // failing silently.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            saveImage()
        } else {
            coroutineScope.launch { sheetState.show() }
        }
    }
    // Start is allowed only when idle: not processing, not full screen, and with no countdown left
    // (estimateSeconds exactly 0).
    val canStart = rememberSaveable(isFullScreen.value, estimateSeconds.value, isProcessing) {
        !isProcessing && !isFullScreen.value && estimateSeconds.value == 0
    }
    val drawingState = viewModel.drawingState
    // Also runs on first composition, so onImageChanged always sees the drawing state at least
    // once, then again each time imageChangeKey changes.
    LaunchedEffect(viewModel.imageChangeKey.value) {
        viewModel.onImageChanged(drawingState)
    }
    // Every new strokes value is reported together with the image URL as it is at that moment,
    // which may be null.
    LaunchedEffect(drawingState.strokes.value) {
        viewModel.onStrokesChanged(drawingState.strokes.value, imageUrl.value)
    }
    // Runs once when the content enters composition. onScreenShown gets isProcessing as it was on
    // that first frame, and full screen is reset to false so the bars start visible.
    LaunchedEffect(Unit) {
        viewModel.onScreenShown(isProcessing)
        onFullScreenChange(false)
    }
    // This also fires on the first composition, reporting whatever full-screen value the view
    // model holds at that point.
    LaunchedEffect(isFullScreen.value) {
        onFullScreenChange(isFullScreen.value)
    }
    LaunchedEffect(drawingState.isBrushActive) {
        viewModel.onBrushActiveChanged(drawingState.isBrushActive)
    }
    // Share requests are collected in a child coroutine because collect suspends for as long as
    // the flow runs; without the inner launch, the gallery collector below would never start.
    LaunchedEffect(Unit) {
        launch { viewModel.shareRequests.collect { onShareImage(it) } }
        viewModel.galleryRequests.collect { onOpenGallery() }
    }
    // The canvas is locked for the whole time processing runs and unlocked when it stops.
    LaunchedEffect(isProcessing) {
        drawingState.setLocked(isProcessing)
    }
    // Compare mode is pushed into drawingState on every change, including the first value.
    LaunchedEffect(isComparing.value) {
        drawingState.setComparing(isComparing.value)
    }
    // With no enabled flag, this catches every system back press while the content is shown and
    // sends it through handleBack.
    BackHandler { handleBack() }
    // Messages are string resource ids resolved with the current context. showSnackbar suspends
    // until the snackbar is gone, so queued messages appear one after another.
    LaunchedEffect(Unit) {
        viewModel.messages.collect { scaffoldState.snackbarHostState.showSnackbar(context.getString(it)) }
    }
    // A null image URL becomes an empty string here, and network availability becomes true only
    // for the NetworkStatus.Available type.
    StateContent(
        scaffoldState = scaffoldState,
        sheetState = sheetState,
        drawingState = drawingState,
        canvasController = viewModel.canvasController,
        scrollState = scrollState,
        requestState = requestState.value,
        sheetContent = sheetContent.value,
        estimate = estimate.value,
        isProcessing = isProcessing,
        isImageLoading = isImageLoading.value,
        estimateSeconds = estimateSeconds.value,
        imageUrl = imageUrl.value ?: "",
        isNetworkAvailable = networkStatus.value is NetworkStatus.Available,
        isCanvasLocked = isCanvasLocked.value,
        canStart = canStart,
        hasEdits = hasEdits.value,
        canUndo = canUndo.value,
        canRedo = canRedo.value,
        isComparing = isComparing.value,
        isMaskVisible = viewModel.isMaskVisible.value,
        canSelect = canSelect.value,
        canShare = viewModel.canShare.value,
        showPreview = viewModel.showPreview.value,
        previewState = viewModel.previewState.value,
        onBackClick = handleBack,
        onSaveClick = {
            // Older Android versions need the storage permission before saving.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                // The result of this request is handled by permissionLauncher's callback, which
                // either saves or opens the sheet.
                permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            } else {
                saveImage()
            }
        },
        onShareClick = {
            val url = imageUrl.value
            if (url != null) {
                // A known image URL is passed to onNavigate as the route string; with no URL, the
                // sheet opens instead of navigating.
                onNavigate(url)
            } else {
                coroutineScope.launch { sheetState.show() }
            }
        },
        onStartClick = {
            if (isProcessing) viewModel.cancelProcessing() else viewModel.startProcessing()
        },
        onHideSheet = { coroutineScope.launch { sheetState.hide() } },
        onDoneClick = { if (!isProcessing) viewModel.applyResult() },
        onRetryClick = { viewModel.retry() },
        onUndoClick = { viewModel.undo() },
        onRedoClick = { viewModel.redo() },
        onBrushClick = { viewModel.selectBrush() },
        onEraserClick = { viewModel.selectEraser() },
        onClearClick = { viewModel.clearCanvas() },
        onPreviewDismiss = { viewModel.dismissPreview() },
        onPreviewRetry = { viewModel.retryPreview() },
        onSheetConfirm = {
            coroutineScope.launch { sheetState.hide() }
            viewModel.confirmSheet()
            onExit()
        },
        onDiscardClick = {
            viewModel.discard()
            onBack()
        },
    )
}

/**
 * The entry point for navigation. It supplies the view model and turns RemoveObjectStartContent's
 * callbacks into navigator and bars-controller calls. onExit cancels processing before popping the
 * back stack, while onBack only pops. Full screen hides the system bars, because the flag is
 * inverted before it reaches setBarsVisible.
 */
@Composable
fun PaletteRemoveObjectStartScreen() {
    val context = LocalContext.current
    val navigator = LocalNavigator.current
    val barsController = LocalBarsController.current
    val viewModel: PaletteRemoveObjectStartViewModel = hiltViewModel()
    // Read once when first composed, because remember has no keys. The cast expects either a
    // Bundle or nothing under that key; a missing entry gives null.
    val chooseResult = remember { ScreenResults.results["paletteChooseResult"] as Bundle? }
    // Keyed on the bundle, so onPaletteChosen runs once for a given result and is skipped when
    // none was stored.
    LaunchedEffect(chooseResult) {
        if (chooseResult != null) viewModel.onPaletteChosen(chooseResult)
    }
    RemoveObjectStartContent(
        viewModel = viewModel,
        onExit = {
            viewModel.cancelProcessing()
            navigator.popBackStack()
        },
        onFullScreenChange = { barsController.setBarsVisible(!it) },
        onNavigate = { navigator.navigate(it) },
        onShareImage = { url -> viewModel.shareImage(context, url) },
        onOpenGallery = { navigator.navigate(viewModel.galleryRoute) },
        onBack = { navigator.popBackStack() },
    )
}

/**
 * A stateless layout: every value and action comes from its parameters. It derives display flags,
 * then composes the top bar, the scrollable body (canvas, brush section, action button), an
 * optional preview popup, and a modal sheet that is drawn only while sheetState is visible.
 */
@Composable
fun StateContent(
    scaffoldState: ScaffoldState,
    sheetState: SheetState,
    drawingState: DrawingState,
    canvasController: CanvasController,
    scrollState: ScrollState,
    requestState: RequestState,
    sheetContent: SheetContent,
    estimate: ProcessingEstimate?,
    isProcessing: Boolean,
    isImageLoading: Boolean,
    estimateSeconds: Int,
    imageUrl: String,
    isNetworkAvailable: Boolean,
    isCanvasLocked: Boolean,
    canStart: Boolean,
    hasEdits: Boolean,
    canUndo: Boolean,
    canRedo: Boolean,
    isComparing: Boolean,
    isMaskVisible: Boolean,
    canSelect: Boolean,
    canShare: Boolean,
    showPreview: Boolean,
    previewState: PreviewState,
    onBackClick: () -> Unit,
    onSaveClick: () -> Unit,
    onShareClick: () -> Unit,
    onStartClick: () -> Unit,
    onHideSheet: () -> Unit,
    onDoneClick: () -> Unit,
    onRetryClick: () -> Unit,
    onUndoClick: () -> Unit,
    onRedoClick: () -> Unit,
    onBrushClick: () -> Unit,
    onEraserClick: () -> Unit,
    onClearClick: () -> Unit,
    onPreviewDismiss: () -> Unit,
    onPreviewRetry: () -> Unit,
    onSheetConfirm: () -> Unit,
    onDiscardClick: () -> Unit,
) {
    // The same button starts processing when idle and cancels it while processing; onStartClick in
    // the caller makes the same choice.
    val actionTextRes = if (isProcessing) R.string.cancel_processing else R.string.start_drawing
    val canvasSize = remember { mutableStateOf(IntSize.Zero) }
    val actionPadding = if (!isProcessing) 74.dp else 40.dp
    // estimateSeconds is only a key here; the result depends on processing and compare mode.
    // showLoading needs not-comparing and showUnavailable needs comparing, so the two overlays
    // never show together.
    val showLoading = rememberSaveable(isProcessing, estimateSeconds, isComparing) { isProcessing && !isComparing }
    // Recomputed only when the paths object in the current history entry changes, not on every
    // recomposition.
    val hasStrokes = remember(drawingState.history.current.paths) {
        drawingState.history.current.paths.isNotEmpty()
    }
    // The brush hint shows only on an empty canvas while neither comparing nor processing.
    val showBrushHint = rememberSaveable(hasStrokes, isComparing, isProcessing) {
        !hasStrokes && !isComparing && !isProcessing
    }
    // Waiting means processing with no positive countdown. For example, with estimateSeconds at 0
    // during processing, this is true and the waiting message is shown instead of a time estimate.
    val isWaiting = rememberSaveable(isProcessing, estimateSeconds, isComparing) {
        isProcessing && !isComparing && estimateSeconds <= 0
    }
    val showUnavailable = rememberSaveable(isProcessing, estimateSeconds, isComparing) { !isProcessing && isComparing }
    // Undo and redo stay hidden during processing and appear once there are edits or any history
    // to step through.
    val showHistory = remember(isProcessing, hasEdits, canRedo, canUndo) {
        derivedStateOf { !isProcessing && (hasEdits || canUndo || canRedo) }
    }
    // The top bar gets canStart for the save icon, canSelect for the brush, eraser and clear
    // tools, and hasEdits for Done. Its option buttons are disabled, not hidden, while processing.
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            AnimatedOptionsRow(
                title = "",
                showSave = canStart,
                showOptions = canSelect,
                showShare = canShare,
                showDone = hasEdits,
                canUndo = canUndo,
                canRedo = canRedo,
                showHistory = showHistory.value,
                optionsEnabled = !isProcessing,
                onBackClick = onBackClick,
                onShareClick = onShareClick,
                onSaveClick = onSaveClick,
                onDoneClick = onDoneClick,
                onUndoClick = onUndoClick,
                onRedoClick = onRedoClick,
                onBrushClick = onBrushClick,
                onEraserClick = onEraserClick,
                onClearClick = onClearClick,
            )
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .verticalScroll(scrollState),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The retry button in the body's error overlay is hidden whenever the canvas is
            // locked.
            StartScreenBody(
                imageUrl = imageUrl,
                drawingState = drawingState,
                canvasController = canvasController,
                estimate = estimate,
                isNetworkAvailable = isNetworkAvailable,
                isWaiting = isWaiting,
                showLoading = showLoading,
                showUnavailable = showUnavailable,
                isMaskVisible = isMaskVisible,
                hideRetry = isCanvasLocked,
                modifier = Modifier.fillMaxWidth(),
                onRetryClick = onRetryClick,
                onCanvasSizeChanged = { canvasSize.value = it },
            )
            // The brush controls are left out entirely while the image loads, so the action button
            // moves up until the image is ready.
            if (!isImageLoading) {
                BrushSizeSection(
                    drawingState = drawingState,
                    hasStrokes = hasStrokes,
                    hideHint = !showBrushHint,
                )
            }
            ActionButton(
                textRes = actionTextRes,
                modifier = Modifier,
                horizontalPadding = actionPadding,
                onClick = onStartClick,
            )
        }
        // The preview popup is composed inside the scaffold content, on top of the body, only
        // while showPreview is true.
        if (showPreview) {
            ProgressPanel(
                previewState = previewState,
                onDismiss = onPreviewDismiss,
                onRetry = onPreviewRetry,
            )
        }
    }
    // Whether the sheet can be dismissed, whether it skips half-expanded, and whether back closes
    // it all come from the current SheetContent.
    if (sheetState.isVisible) {
        ModalSheet(
            sheetState = sheetState,
            dismissible = sheetContent.dismissible,
            skipHalfExpanded = sheetContent.skipHalfExpanded,
            properties = SheetDefaults.properties(shouldDismissOnBackPress = sheetContent.dismissOnBackPress),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
            ) {
                // Confirm only calls onSheetConfirm; the caller hides the sheet, confirms and
                // exits in that order.
                Button(
                    onClick = { onSheetConfirm() },
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Icon(Icons.Default.Check, contentDescription = null)
                }
                Spacer(modifier = Modifier.height(8.dp))
                // Discard runs the caller's discard action (which also goes back) before asking
                // for the sheet to be hidden.
                Button(
                    onClick = {
                        onDiscardClick()
                        onHideSheet()
                    },
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            }
        }
    }
}

/**
 * Draws the canvas and, on top of it, either a loading overlay with an estimate or an error
 * overlay. It turns the server estimate into seconds still left on this device. It keeps a local
 * count that DecreaseEstimateTime lowers over time. The count is reset whenever a new starting
 * value is computed.
 */
@Composable
fun StartScreenBody(
    imageUrl: String,
    drawingState: DrawingState,
    canvasController: CanvasController,
    estimate: ProcessingEstimate?,
    isNetworkAvailable: Boolean,
    isWaiting: Boolean,
    showLoading: Boolean,
    showUnavailable: Boolean,
    isMaskVisible: Boolean,
    hideRetry: Boolean,
    modifier: Modifier,
    onRetryClick: () -> Unit,
    onCanvasSizeChanged: (IntSize) -> Unit,
) {
    val context = LocalContext.current
    // Seconds still left of the server estimate, or null when unknown or under a second.
    val initialEstimate = remember(imageUrl, estimate) {
        // Example: seconds = 30 and the start was 12000 ms ago, so 18s are left and the result is
        // 18. With 29500 ms elapsed, only 0.5s is left, which gives null. Exactly 1s also gives
        // null, because the test is strictly greater. 1.9s is truncated to 1.
        val startedAt = estimate?.startedAt
        val seconds = estimate?.seconds
        val remaining = if (startedAt != null && seconds != null) {
            // now and the start time are both read from the clock that startedAt prefers. System
            // is the wall clock, which can be changed by the user or network time; Boot is time
            // since boot, which only moves forward. Mixing the two would make elapsed meaningless.
            val clock = startedAt.preferredClock()
            val now = when (clock) {
                ServerTime.Clock.System -> System.currentTimeMillis()
                ServerTime.Clock.Boot -> SystemClock.elapsedRealtime()
            }
            val elapsed = now - startedAt.timeIn(clock)
            val left = seconds.toDuration(DurationUnit.SECONDS) - elapsed.toDuration(DurationUnit.MILLISECONDS)
            if (left.isPositive() && left > 1.toDuration(DurationUnit.SECONDS)) {
                left.toLong(DurationUnit.SECONDS).toInt()
            } else {
                null
            }
        } else {
            null
        }
        // Held in state only so that other remember blocks can key on it; nothing here reassigns
        // it, and a change of imageUrl or estimate builds a new one.
        mutableStateOf(remaining)
    }
    // A missing estimate starts the local count at 0, which hides the countdown row.
    val remainingSeconds = remember(initialEstimate.value) { mutableIntStateOf(initialEstimate.value ?: 0) }
    // The key is the state holder, not its count, so the message resource is recomputed when the
    // holder, estimate or isWaiting changes, reading the count at that moment.
    val messageRes = rememberSaveable(remainingSeconds, estimate, isWaiting) {
        estimateMessageRes(isWaiting, remainingSeconds.intValue, estimate)
    }
    // The Box stacks the overlays over the canvas in the same area.
    Box(modifier = modifier) {
        DrawingCanvas(
            drawingState = drawingState,
            controller = canvasController,
            imageUrl = imageUrl,
            isMaskVisible = isMaskVisible,
            onSizeChanged = onCanvasSizeChanged,
        )
        // The overlay covers the whole canvas with a 90% opaque background and applies
        // blockPointerInput.
        if (showLoading || showUnavailable) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colors.background.copy(alpha = 0.9f), RectangleShape)
                    .blockPointerInput(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The loading branch shows an animation, the estimate message, and, while the
                // count is positive, the remaining time.
                if (showLoading) {
                    LottieAnimation(
                        composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottie_loader)).value,
                        modifier = Modifier
                            .width(92.dp)
                            .height(70.dp),
                        iterations = LottieConstants.IterateForever,
                    )
                    Spacer(modifier = Modifier.height(32.dp))
                    Text(
                        text = stringResource(messageRes),
                        modifier = Modifier
                            .wrapContentWidth()
                            .align(Alignment.CenterHorizontally),
                        color = AppColors.estimateText,
                        style = MaterialTheme.typography.subtitle2,
                    )
                    // The time line is made of a resource prefix, the formatted number and a unit
                    // label chosen for that count, joined with spaces.
                    if (remainingSeconds.intValue > 0) {
                        Spacer(modifier = Modifier.size(16.dp))
                        Row(
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            AppIcon(R.drawable.ic_clock, contentDescription = null, tint = AppColors.clockIcon)
                            Spacer(modifier = Modifier.size(4.dp))
                            Text(
                                text = stringResource(R.string.approximate_remaining_time) + " " + formatNumber(remainingSeconds.intValue) +
                                    " " + timeUnitLabel(context, remainingSeconds.intValue),
                                color = AppColors.hint,
                                style = MaterialTheme.typography.overline,
                            )
                        }
                    }
                } else {
                    // Outside loading, this overlay means the result is unavailable. The text is
                    // the try-again message when the network is up and the generic error
                    // otherwise.
                    val textRes = if (isNetworkAvailable) R.string.v2_error_try_again else R.string.v2_generic_error
                    AppIcon(
                        R.drawable.ic_error_large,
                        contentDescription = null,
                        modifier = Modifier.size(48.dp),
                        tint = AppColors.notice,
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = stringResource(textRes),
                        color = AppColors.notice,
                        style = MaterialTheme.typography.subtitle1,
                    )
                    // Retry is offered only while the canvas is not locked.
                    if (!hideRetry) {
                        Spacer(modifier = Modifier.size(16.dp))
                        Button(
                            onClick = { onRetryClick() },
                            colors = ButtonDefaults.buttonColors(backgroundColor = AppColors.buttonBackground),
                            contentPadding = PaddingValues(36.dp, 16.dp, 36.dp, 16.dp),
                        ) {
                            Icon(Icons.Default.Refresh, contentDescription = null)
                        }
                    }
                }
            }
        }
        // The countdown runs only when an estimate above one second exists. It is keyed by
        // imageUrl, so a different image restarts it. It adds nothing to the layout.
        if (initialEstimate.value != null) {
            DecreaseEstimateTime(
                initialSeconds = initialEstimate.value ?: 0,
                requestKey = imageUrl,
                onChange = { remainingSeconds.intValue = it },
            )
        }
    }
}

/**
 * A top bar with back and title on the left and, on the right, controls that fade in and out on
 * their own. They appear in this order: redo, undo, done, share, the brush/eraser/clear group, and
 * save. It shows callbacks as given and keeps no state, apart from colours and alpha values worked
 * out from canUndo and canRedo.
 */
@Composable
fun AnimatedOptionsRow(
    title: String,
    showSave: Boolean,
    showOptions: Boolean,
    showShare: Boolean,
    showDone: Boolean,
    canUndo: Boolean,
    canRedo: Boolean,
    showHistory: Boolean,
    optionsEnabled: Boolean,
    onBackClick: () -> Unit,
    onShareClick: () -> Unit,
    onSaveClick: () -> Unit,
    onDoneClick: () -> Unit,
    onUndoClick: () -> Unit,
    onRedoClick: () -> Unit,
    onBrushClick: () -> Unit,
    onEraserClick: () -> Unit,
    onClearClick: () -> Unit,
) {
    // An undo or redo button that cannot be used loses its highlighted circle and drops to 50%
    // opacity, on top of being disabled.
    val undoBackground = remember(canUndo) {
        if (canUndo) AppColors.selectedBackground else Color.Transparent
    }
    val redoBackground = remember(canRedo) {
        if (canRedo) AppColors.selectedBackground else Color.Transparent
    }
    val undoAlpha = remember(canUndo) { if (canUndo) 1.0f else 0.5f }
    val redoAlpha = remember(canRedo) { if (canRedo) 1.0f else 0.5f }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = { onBackClick() }) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }
        Spacer(modifier = Modifier.size(8.dp))
        // Giving the title weight 1 makes it take up the free width, which pushes every action
        // icon to the right edge.
        Text(
            text = title,
            modifier = Modifier.weight(1.0f),
            color = MaterialTheme.colors.onBackground,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.subtitle2,
        )
        // Redo and undo share one visibility flag, but each button is enabled only by its own
        // flag.
        AnimatedVisibility(visible = showHistory) {
            IconButton(
                onClick = onRedoClick,
                modifier = Modifier
                    .alpha(redoAlpha)
                    .background(redoBackground, CircleShape),
                enabled = canRedo,
            ) {
                Icon(Icons.AutoMirrored.Filled.Redo, contentDescription = null)
            }
        }
        AnimatedVisibility(visible = showHistory) {
            IconButton(
                onClick = onUndoClick,
                modifier = Modifier
                    .alpha(undoAlpha)
                    .background(undoBackground, CircleShape),
                enabled = canUndo,
            ) {
                Icon(Icons.AutoMirrored.Filled.Undo, contentDescription = null)
            }
        }
        AnimatedVisibility(visible = showDone) {
            IconButton(onClick = onDoneClick) {
                Icon(Icons.Default.Done, contentDescription = null)
            }
        }
        AnimatedVisibility(visible = showShare) {
            IconButton(onClick = onShareClick) {
                Icon(Icons.Default.Share, contentDescription = null)
            }
        }
        // The three drawing tools appear and disappear together. optionsEnabled disables them
        // without hiding them.
        AnimatedVisibility(visible = showOptions) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBrushClick, enabled = optionsEnabled) {
                    Icon(Icons.Default.Brush, contentDescription = null)
                }
                IconButton(onClick = onEraserClick, enabled = optionsEnabled) {
                    Icon(Icons.Default.Clear, contentDescription = null)
                }
                IconButton(onClick = onClearClick, enabled = optionsEnabled) {
                    Icon(Icons.Default.Delete, contentDescription = null)
                }
            }
        }
        AnimatedVisibility(visible = showSave) {
            IconButton(onClick = onSaveClick) {
                Icon(Icons.Default.Download, contentDescription = null)
            }
        }
    }
}

/**
 * Loads the URL with Coil and fills the given box with it, centred.
 */
@Composable
fun PreviewImage(url: String, modifier: Modifier) {
    val context = LocalContext.current
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        AsyncImage(
            model = ImageRequest.Builder(context).data(url).build(),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
        )
    }
}

/**
 * A full-window popup: a 70% black scrim with a rounded panel at 90% of the remaining height. The
 * panel has a close button and content chosen by previewState. Both the close button and the
 * popup's own dismiss request call onDismiss.
 */
@Composable
fun ProgressPanel(
    previewState: PreviewState,
    onDismiss: () -> Unit,
    onRetry: () -> Unit,
) {
    Popup(
        offset = IntOffset(0, 0),
        onDismissRequest = onDismiss,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.7f), RectangleShape)
                .padding(vertical = 50.dp),
            verticalArrangement = Arrangement.Center,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.9f)
                    .clip(MaterialTheme.shapes.large)
                    .background(AppColors.panelBackground, RectangleShape)
                    .padding(8.dp),
            ) {
                IconButton(
                    onClick = { onDismiss() },
                    modifier = Modifier.align(Alignment.End),
                ) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
                Spacer(modifier = Modifier.height(8.dp))
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    // Idle draws nothing, Loading shows a 100dp animation, Failed shows the error
                    // with an optional retry, and Ready shows the image at that URL.
                    when (previewState) {
                        PreviewState.Idle -> Unit
                        PreviewState.Loading -> LoadingIndicator(Modifier.size(100.dp))
                        is PreviewState.Failed -> ResultIconWithText(
                            error = previewState.error,
                            onRetry = { onRetry() },
                        )
                        is PreviewState.Ready -> PreviewImage(previewState.url, Modifier.fillMaxSize())
                    }
                }
            }
        }
    }
}

/**
 * Shows an icon and a message for a Failure. Only Failure.Network gets the network icon and text
 * plus a retry button; any other failure gets the generic notice with no retry.
 */
@Composable
fun ResultIconWithText(
    error: Failure,
    modifier: Modifier = Modifier,
    onRetry: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val isNetworkError = error is Failure.Network
        val textRes = if (isNetworkError) R.string.v2_network_error else R.string.v2_generic_error
        val iconRes = if (isNetworkError) R.drawable.ic_network_error else R.drawable.ic_notice
        AppIcon(iconRes, contentDescription = null, tint = AppColors.notice)
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(textRes),
            color = AppColors.notice,
            style = MaterialTheme.typography.subtitle1,
        )
        if (isNetworkError) {
            Spacer(modifier = Modifier.size(24.dp))
            Button(
                onClick = { onRetry() },
                colors = ButtonDefaults.buttonColors(backgroundColor = AppColors.buttonBackground),
                contentPadding = PaddingValues(36.dp, 16.dp, 36.dp, 16.dp),
            ) {
                Icon(Icons.Default.Refresh, contentDescription = null)
            }
        }
    }
}

/**
 * Plays the loading animation from raw resources in a loop forever, at whatever size the modifier
 * gives.
 */
@Composable
fun LoadingIndicator(modifier: Modifier) {
    LottieAnimation(
        composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loading)).value,
        modifier = modifier,
        iterations = LottieConstants.IterateForever,
    )
}
