/*
 * Builds the brush-editing screen in Compose. It draws an image canvas with a brush-size slider, a
 * top bar with undo, redo and apply, a loading overlay and a modal sheet. editBrushRoute gets the
 * view model from Koin and hands it to editBrushScreen. editBrushScreen copies undo and redo
 * availability from CanvasState into the view model and reacts to the view model's events by
 * navigating or opening a sheet. editBrushContent only lays out the UI from the state and
 * callbacks it receives. The sheet shown is chosen by the `sheet` variable, which must be set
 * before sheetState.show() is called.
 */
package app.palette.editbrush

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.R
import app.drawing.BrushCanvas
import app.drawing.BrushMode
import app.drawing.CanvasState
import app.ui.brush.BrushSizeSlider
import app.ui.sheet.ModalSheet
import app.ui.sheet.ModalSheetDefaults
import app.ui.sheet.ModalSheetState
import app.ui.sheet.rememberModalSheetState
import app.ui.snackbar.showSnackbar
import app.ui.theme.AppColors
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Shows the brush-size slider and a status hint under the canvas. It reads and writes brushSize on
 * the shared CanvasState directly rather than through the view model.
 */
@Composable
fun brushSizeSection(
    canvasState: CanvasState,
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column(modifier = modifier) {
            Spacer(modifier = Modifier.height(32.dp))
            // The slider is disabled while the canvas is processing. The first lambda writes each
            // new size into canvasState.brushSize, and the second calls commitBrushSize.
            BrushSizeSlider(
                canvasState.mode,
                canvasState.brushSize,
                !canvasState.isProcessing,
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 40.dp),
                { canvasState.brushSize = it },
                { canvasState.commitBrushSize() },
            )
            Spacer(modifier = Modifier.height(16.dp))
            statusLabel(canvasState.mode)
        }
    }
}

@Composable
fun loadingAnimation(modifier: Modifier) {
    // The composition is loaded from a raw resource and is null until loading finishes, so the
    // animation draws nothing at first and then loops forever.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loading_animation))
    LottieAnimation(
        composition = composition,
        modifier = modifier,
        iterations = LottieConstants.IterateForever,
    )
}

/**
 * Fills its parent with the primary colour at 90% opacity and centres a 100 dp loading animation
 * on it. It is composed after the canvas column, so it is drawn on top of it.
 */
@Composable
fun loadingOverlay(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.primary.copy(alpha = 0.9f))
    ) {
        loadingAnimation(
            modifier = Modifier
                .size(100.dp)
                .align(Alignment.Center)
        )
    }
}

/**
 * Chooses the hint text from the current brush mode, and the when expression must cover every
 * BrushMode value.
 */
@Composable
fun statusLabel(mode: BrushMode) {
    val style = MaterialTheme.typography.body2
    val label = when (mode) {
        BrushMode.DRAW -> {
            val text = stringResource(R.string.draw_mode_off)
            // The bold span uses the fixed offsets 30 to 40, so it covers characters 30 to 39 of
            // the resolved string. If the resource's wording changes, different words become bold.
            buildAnnotatedString {
                append(text)
                addStyle(style.toSpanStyle(), 0, text.lastIndex)
                // Emphasise a fixed part of the hint
                addStyle(style.copy(fontWeight = FontWeight(700)).toSpanStyle(), 30, 40)
            }
        }
        // In erase mode, only the base body2 style is applied, with nothing emphasised.
        BrushMode.ERASE -> {
            val text = stringResource(R.string.erase_mode_off)
            buildAnnotatedString {
                append(text)
                addStyle(style.toSpanStyle(), 0, text.lastIndex)
            }
        }
    }
    Text(
        text = label,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        color = AppColors.hint,
        textAlign = TextAlign.Center,
    )
}

/**
 * Connects the view model, the canvas state and the navigation callbacks. The view model's state
 * is collected as Compose state, and side effects are run in LaunchedEffect blocks.
 */
@Composable
fun editBrushScreen(
    viewModel: EditBrushViewModel,
    canvasState: CanvasState,
    onBack: () -> Unit,
    onExit: () -> Unit,
) {
    val context = LocalContext.current
    val scaffoldState = rememberScaffoldState(snackbarHostState = remember { SnackbarHostState() })
    val coroutineScope = rememberCoroutineScope()
    val state by viewModel.state.collectAsState()
    val sheetState = rememberModalSheetState()
    // Which sheet to show survives recreation through EditBrushSheet.Saver. It starts as
    // ExitConfirmation and is reassigned before each show().
    var sheet by rememberSaveable(stateSaver = EditBrushSheet.Saver) {
        EditBrushSheet.ExitConfirmation
    }
    // Holds the canvas's last measured pixel size for applyMask. It is IntSize.Zero until the
    // first layout pass.
    val canvasSize = remember { mutableStateOf(IntSize.Zero) }

    // Leaving with unsaved changes asks for confirmation first
    val onBackPressed: () -> Unit = remember(state.hasChanges) {
        {
            if (state.hasChanges) {
                sheet = EditBrushSheet.ExitConfirmation
                sheetState.show()
            } else {
                // Runs when there is nothing to confirm, letting the view model handle leaving
                // with the current canvas state. The lambda is rebuilt each time hasChanges flips.
                viewModel.onBackClick(canvasState)
            }
        }
    }

    // Keyed on Unit, so it runs once per composition entry and passes the canvas's current paths
    // to the view model as the starting point.
    LaunchedEffect(Unit) {
        viewModel.loadInitialPaths(canvasState.drawing.current.paths)
    }

    // The same canUndo value feeds both canUndo and hasChanges. For example, after undoing every
    // stroke, canUndo becomes false and the screen counts as unchanged.
    LaunchedEffect(canvasState.canUndo) {
        viewModel.updateCanUndo(canvasState.canUndo)
        viewModel.updateHasChanges(canvasState.canUndo)
    }

    LaunchedEffect(canvasState.canRedo) {
        viewModel.updateCanRedo(canvasState.canRedo)
    }

    // Reads view model events for as long as the screen stays composed. Completed and Discarded
    // both navigate back, and Invalid switches the sheet before showing it.
    LaunchedEffect(Unit) {
        for (event in viewModel.events) {
            when (event) {
                EditBrushEvent.Completed -> onBack()
                EditBrushEvent.Discarded -> onBack()
                EditBrushEvent.Invalid -> {
                    sheet = EditBrushSheet.Invalid
                    sheetState.show()
                }
                is EditBrushEvent.Error -> showSnackbar(
                    scaffoldState.snackbarHostState,
                    coroutineScope,
                    context.getString(R.string.whats_next),
                )
            }
        }
    }

    // The system back gesture goes through the same confirmation logic as the top bar's back
    // button.
    BackHandler { onBackPressed() }

    // applyMask receives the size recorded by onSizeChanged. Dismissing the sheet hides it and
    // then leaves the whole feature, not just this screen.
    editBrushContent(
        scaffoldState = scaffoldState,
        state = state,
        canvasState = canvasState,
        sheetState = sheetState,
        sheet = sheet,
        imagePath = viewModel.imagePath,
        onSizeChanged = { canvasSize.value = it },
        onBack = onBackPressed,
        onApply = { viewModel.applyMask(canvasState, canvasSize.value) },
        onSheetConfirm = { viewModel.onSheetConfirmed(canvasState) },
        onSheetDismiss = {
            sheetState.hide()
            onExit()
        },
    )
}

/**
 * Entry point for navigation. navigateUp's Boolean result is dropped, so callers get a plain
 * callback.
 */
@Composable
fun editBrushRoute(
    imagePath: String,
    maskPath: String,
    brushState: CanvasState,
    navigateUp: () -> Boolean,
    exitFeature: () -> Unit,
) {
    // imagePath and maskPath are given to the Koin factory as positional parameters, so their
    // order must match what the view model's definition expects.
    val appViewModel: EditBrushViewModel = koinViewModel(parameters = { parametersOf(imagePath, maskPath) })
    editBrushScreen(
        viewModel = appViewModel,
        canvasState = brushState,
        onBack = { navigateUp() },
        onExit = { exitFeature() },
    )
}

/**
 * Stateless layout. Every value and action comes in as a parameter, so it can be previewed or
 * tested apart from the view model.
 */
@Composable
fun editBrushContent(
    scaffoldState: ScaffoldState,
    state: EditBrushState,
    canvasState: CanvasState,
    sheetState: ModalSheetState,
    sheet: EditBrushSheet,
    imagePath: String,
    onSizeChanged: (IntSize) -> Unit,
    onBack: () -> Unit,
    onApply: () -> Unit,
    onSheetConfirm: () -> Unit,
    onSheetDismiss: () -> Unit,
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        scaffoldState = scaffoldState,
        topBar = {
            toggleOptions(
                label = stringResource(R.string.edit_brush_title),
                checked = state.hasChanges,
                enabled = state.canRedo,
                visible = state.canUndo,
                onClick = onBack,
                onApply = onApply,
                onRedo = { canvasState.redo() },
                onUndo = { canvasState.undo() },
            )
        },
    ) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
        ) {
            Column(modifier = Modifier.fillMaxSize()) {
                // The canvas takes all the height left over by the slider section, and each size
                // change is reported upward for use when applying.
                BrushCanvas(
                    imagePath = imagePath,
                    canvasState = canvasState,
                    modifier = Modifier
                        .weight(1f)
                        .onSizeChanged(onSizeChanged),
                )
                brushSizeSection(
                    canvasState = canvasState,
                    modifier = Modifier.fillMaxWidth()
                )
            }
            // While loading, the overlay covers the canvas and slider inside the scaffold's
            // content area.
            if (state.isLoading) {
                loadingOverlay()
            }
        }
    }
    // The sheet is composed only while sheetState is visible. Its cancel, drag and outside-click
    // behaviour come from the current EditBrushSheet.
    if (sheetState.isVisible) {
        ModalSheet(
            state = sheetState,
            cancelable = sheet.cancelable,
            draggable = sheet.draggable,
            properties = ModalSheetDefaults.properties(dismissOnClickOutside = sheet.dismissOnClickOutside),
        ) {
            EditBrushSheetContent(
                sheet = sheet,
                onConfirm = onSheetConfirm,
                onDismiss = onSheetDismiss,
                sheetState = sheetState,
            )
        }
    }
}

/**
 * Top bar. The parameter names do not describe the buttons: visible enables undo, enabled enables
 * redo, and checked enables apply. editBrushContent passes canUndo, canRedo and hasChanges to
 * them.
 */
@Composable
fun toggleOptions(
    label: String,
    checked: Boolean,
    enabled: Boolean,
    visible: Boolean,
    onClick: () -> Unit,
    onApply: () -> Unit,
    onRedo: () -> Unit,
    onUndo: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = { onClick() }) {
            Icon(painterResource(R.drawable.ic_back), contentDescription = null)
        }
        Spacer(modifier = Modifier.size(8.dp))
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colors.background,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.subtitle2,
        )
        // A second weighted spacer shares the free width with the title, so the title gets about
        // half of the space left after the icons.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        )
        IconButton(onClick = { onUndo() }, enabled = visible) {
            Icon(painterResource(R.drawable.ic_undo), contentDescription = null)
        }
        IconButton(onClick = { onRedo() }, enabled = enabled) {
            Icon(painterResource(R.drawable.ic_redo), contentDescription = null)
        }
        IconButton(onClick = { onApply() }, enabled = checked) {
            Icon(painterResource(R.drawable.ic_done), contentDescription = null)
        }
    }
}
