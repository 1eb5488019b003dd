/*
 * Shows a before-and-after comparison of a job's input and result images under a top bar for going
 * back, saving, sharing and finishing. PaletteResultRoute gets the view model from Hilt and maps
 * the screen's onDone and onResult callbacks to navigator calls. PaletteResultScreen wires the
 * bar's buttons to the view model, a share helper and a permission launcher, and turns snack
 * events from the view model into snackbars. A back press with an unsaved result opens an exit
 * bottom sheet instead of leaving. ResultRow draws the comparison and plays a one-time sweep of
 * its divider.
 */
package app.jobs

import action.ExitAction
import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.animate
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import common.MessageEvent
import common.showSnack
import comparison.ImageComparison
import helper.rememberShareHelper
import kotlinx.coroutines.flow.collectLatest
import navigation.LocalAppNavigator
import permission.rememberPermissionLauncher
import sheet.AppBottomSheet
import sheet.rememberAppSheetState
import snackbar.AppSnackbarHost
import theme.AppColors

@Composable
fun ResultRow(title: String, value: String, modifier: Modifier = Modifier) {
    Column(modifier.aspectRatio(1f).background(AppColors.imageBackground, RectangleShape)) {
        // While enabled is true the divider follows the intro animation (state); otherwise it
        // follows enabledTarget, which starts at the midpoint 0.5 and is set by the comparison's
        // change callback.
        var enabled by rememberSaveable { mutableStateOf(false) }
        val enabledTarget = rememberSaveable { mutableFloatStateOf(0.5f) }
        val state = rememberSaveable { mutableFloatStateOf(0f) }
        var introPlayed by rememberSaveable { mutableStateOf(false) }
        // One-time sweep of the divider before the user takes over
        LaunchedEffect(Unit) {
            // introPlayed is saveable, so a recreated screen skips the sweep and keeps the divider
            // where the user left it.
            if (!introPlayed) {
                enabled = true
                // Moves the divider from 0 to 1; once it finishes, clearing enabled makes it jump
                // back to enabledTarget, for example 0.5 if the user has not moved it yet.
                animate(0f, 1f) { progress, _ -> state.floatValue = progress }
                enabled = false
                introPlayed = true
            }
        }
        val fraction = if (enabled) state.floatValue else enabledTarget.floatValue
        ImageComparison(
            null,
            false,
            false,
            null,
            fraction,
            { enabledTarget.floatValue = it },
            null,
            {
                AsyncImage(
                    model = title,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            },
            {
                AsyncImage(
                    model = value,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            },
            null,
            null
        )
    }
}

@Composable
fun PaletteResultScreen(
    viewModel: PaletteResultViewModel,
    inputPath: String,
    resultImagePath: String,
    onDone: () -> Unit,
    onResult: (Boolean) -> Unit
) {
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }
    val scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState)
    val shareHelper = rememberShareHelper()
    val coroutineScope = rememberCoroutineScope()
    val sheetState = rememberAppSheetState()
    // Saved with ResultSheet.Saver so the chosen sheet content survives recreation; it starts as
    // None until back is pressed with unsaved work.
    val sheet = rememberSaveable(stateSaver = ResultSheet.Saver) {
        mutableStateOf<ResultSheet>(ResultSheet.None)
    }
    val saveResult: () -> Unit = {
        viewModel.saveResult(context, resultImagePath, snackbarHostState, coroutineScope)
    }
    // Saving only runs if the request is granted; a denial does nothing and shows no message.
    val permissionLauncher = rememberPermissionLauncher { granted ->
        if (granted) saveResult()
    }
    // Asks before leaving while the result is still unsaved
    val onBackClick: () -> Unit = remember {
        {
            if (viewModel.uiState.isUnsaved.value) {
                // The sheet content is set before the sheet is shown, so the Crossfade below
                // starts on the Exit content.
                sheet.value = ResultSheet.Exit(resultImagePath, resultImagePath, ExitAction.Back)
                sheetState.show()
            } else {
                onDone()
            }
        }
    }
    LaunchedEffect(Unit) {
        // Only MessageEvent values flagged as snacks are shown; other events are ignored.
        // collectLatest cancels the work for an earlier event once a newer one arrives.
        viewModel.eventFlow.collectLatest { event ->
            if (event is MessageEvent && event.isSnack) {
                showSnack(snackbarHostState, this, event.message)
            }
        }
    }
    // Routes the system back gesture through the same unsaved check as the top bar's back arrow.
    BackHandler { onBackClick() }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        scaffoldState = scaffoldState,
        topBar = {
            ResultActions(
                stringResource(2131689749),
                onBackClick,
                { onResult(true) },
                { shareHelper.share(resultImagePath) },
                {
                    // With permission already granted the result is saved at once; otherwise the
                    // launcher asks first and its callback saves.
                    if (permissionLauncher.isGranted) {
                        saveResult()
                    } else {
                        permissionLauncher.launch()
                    }
                },
                Modifier.fillMaxWidth()
            )
        },
        snackbarHost = {
            AppSnackbarHost(scaffoldState.snackbarHostState, 40, Int.MAX_VALUE)
        },
        backgroundColor = MaterialTheme.colors.background
    ) { paddingValues ->
        Column(Modifier.padding(paddingValues)) {
            ResultRow(inputPath, resultImagePath)
        }
    }
    // The sheet is composed only while visible; Crossfade animates changes of sheet.value within
    // it.
    if (sheetState.isVisible) {
        AppBottomSheet(sheetState) {
            Crossfade(targetState = sheet.value) { current ->
                ResultSheetContent(current, viewModel, sheetState, context, onDone, onResult)
            }
        }
    }
}

@Composable
fun PaletteResultRoute(inputPath: String, resultImagePath: String) {
    val navigator = LocalAppNavigator.current
    val viewModel: PaletteResultViewModel = hiltViewModel()
    PaletteResultScreen(
        viewModel,
        inputPath,
        resultImagePath,
        { navigator.popBackStack() },
        { saved -> navigator.finishWithResult(inputPath, resultImagePath, saved) }
    )
}

@Composable
fun ResultActions(
    title: String,
    onBackClick: () -> Unit,
    onDoneClick: () -> Unit,
    onShareClick: () -> Unit,
    onSaveClick: () -> Unit,
    modifier: Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth().padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = { onBackClick() }) {
            Icon(Icons.Default.ArrowBack, contentDescription = null)
        }
        Spacer(Modifier.width(8.dp))
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colors.onBackground,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.subtitle2
        )
        IconButton(onClick = { onSaveClick() }) {
            Icon(Icons.Default.Download, contentDescription = null)
        }
        IconButton(onClick = { onShareClick() }) {
            Icon(Icons.Default.Share, contentDescription = null)
        }
        IconButton(onClick = { onDoneClick() }) {
            Icon(Icons.Default.Check, contentDescription = null)
        }
    }
}
