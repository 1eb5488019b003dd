/*
 * Shows a finished result image with actions to save it to the gallery, share it, apply it over
 * the source image, or go back. PaletteRemoveObjectResultRoute gets the state holder from Hilt and
 * the navigator. PaletteRemoveObjectResultScreen turns these into callbacks and holds the
 * snackbar, sheet and permission state. PaletteRemoveObjectResultContent draws the Scaffold with
 * ResultTopBar and ScaffoldContent. One modal sheet serves both the storage permission explanation
 * and the save-before-leaving prompt, so callers set sheetContent before calling
 * sheetState.show().
 */
package app.ui.compose2

import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.palette.filter.LocalScreenNavigator
import app.ui.confirm.ConfirmationSource
import app.ui.media.rememberFileShareHelper
import app.ui.permission.rememberStoragePermission
import app.ui.sheet.ModalSheet
import app.ui.sheet.SheetState
import app.ui.sheet.rememberSheetState
import app.ui3.UiError
import app.ui3.showShortMessage
import kotlinx.coroutines.flow.collectLatest

@Composable
internal fun PaletteRemoveObjectResultScreen(
    viewModel: PaletteStateHolder,
    sourceImagePath: String,
    finalResultPath: String,
    onBack: () -> Unit,
    onResult: (Boolean) -> Unit,
) {
    val context = LocalContext.current
    val sheetState = rememberSheetState()
    // This same host is passed into the scaffold state, so messages from saving and from view
    // model events both appear in the Scaffold's snackbar host.
    val snackbarHostState = remember { SnackbarHostState() }
    val scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState)
    val fileShare = rememberFileShareHelper()
    val scope = rememberCoroutineScope()

    // ResultSheet.Saver keeps the chosen sheet across recreation; the StoragePermission default
    // only matters until a show path assigns a value, because the sheet stays hidden until then.
    val sheetContent = rememberSaveable(stateSaver = ResultSheet.Saver) {
        mutableStateOf<ResultSheet>(ResultSheet.StoragePermission)
    }

    // The outcome of saving comes back as a message, shown as a short snackbar in the
    // composition's coroutine scope.
    val saveToGallery: () -> Unit = {
        viewModel.saveToGallery(context, finalResultPath) { message ->
            showShortMessage(snackbarHostState, scope, message)
        }
    }

    // When permission is refused, the bottom sheet explains how to grant it
    val storagePermission = rememberStoragePermission { granted ->
        if (granted) {
            saveToGallery()
        } else {
            // The content is set before show(), so the sheet opens on the permission explanation
            // and not on whatever it last held.
            sheetContent.value = ResultSheet.StoragePermission
            sheetState.show()
        }
    }

    // Unsaved results ask for confirmation before leaving the screen
    val handleBack = remember {
        {
            if (viewModel.resultState.isUnsaved.value) {
                // Recording ConfirmationSource.Back makes a later confirm navigate back instead of
                // reporting a result; when isUnsaved is false, no prompt appears and onBack runs
                // directly.
                sheetContent.value = ResultSheet.SaveConfirmation(
                    sourceImagePath,
                    finalResultPath,
                    ConfirmationSource.Back
                )
                sheetState.show()
            } else {
                onBack()
            }
        }
    }

    // Keyed on Unit, the collector starts once on entering composition and is cancelled on
    // leaving; collectLatest abandons an earlier event's handling when a newer one arrives, and
    // only Snack errors with shouldShow reach the snackbar.
    LaunchedEffect(Unit) {
        viewModel.events.collectLatest { event ->
            if (event is UiError.Snack && event.shouldShow) {
                showShortMessage(snackbarHostState, this, event.message)
            }
        }
    }

    // System back goes through the same unsaved check as the top bar arrow.
    BackHandler { handleBack() }

    // Done applies the result and reports true without any prompt; Download runs saveToGallery
    // through runWithPermission. The sheet gets the raw onBack, so confirming there leaves without
    // asking again.
    PaletteRemoveObjectResultContent(
        scaffoldState = scaffoldState,
        sheetState = sheetState,
        sheetContent = sheetContent.value,
        finalResultPath = finalResultPath,
        topBar = {
            ResultTopBar(
                onBack = handleBack,
                onDone = {
                    viewModel.applyResult(sourceImagePath, finalResultPath)
                    onResult(true)
                },
                onShare = { viewModel.shareResult(fileShare, finalResultPath) },
                onDownload = { storagePermission.runWithPermission(saveToGallery) },
                modifier = Modifier.fillMaxWidth(),
            )
        },
        onBack = onBack,
        onConfirm = { viewModel.saveResult() },
        onResult = onResult,
    )
}

@Composable
fun PaletteRemoveObjectResultRoute(sourceImagePath: String, finalResultPath: String) {
    val navigator = LocalScreenNavigator.current
    // Leaving maps to navigateUp, and the saved flag from onResult is passed to popBackStack.
    val viewModel: PaletteStateHolder = hiltViewModel()
    PaletteRemoveObjectResultScreen(
        viewModel = viewModel,
        sourceImagePath = sourceImagePath,
        finalResultPath = finalResultPath,
        onBack = { navigator.navigateUp() },
        onResult = { saved -> navigator.popBackStack(saved) },
    )
}

@Composable
fun PaletteRemoveObjectResultContent(
    scaffoldState: ScaffoldState,
    sheetState: SheetState,
    sheetContent: ResultSheet,
    finalResultPath: String,
    topBar: @Composable () -> Unit,
    onBack: () -> Unit,
    onConfirm: () -> Unit,
    onResult: (Boolean) -> Unit,
) {
    val context = LocalContext.current
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        scaffoldState = scaffoldState,
        topBar = topBar,
        snackbarHost = { SnackbarHost(hostState = scaffoldState.snackbarHostState) },
        backgroundColor = MaterialTheme.colors.background,
        content = { padding -> ScaffoldContent(finalResultPath, padding) },
    )
    // ModalSheet is composed only while the sheet is visible, so hide() removes it from
    // composition.
    if (sheetState.isVisible) {
        ModalSheet(sheetState) {
            // Crossfade animates the swap when sheetContent changes while the sheet is open.
            Crossfade(targetState = sheetContent) { selected ->
                SelectionContent(selected, onResult, onBack, onConfirm, sheetState, context)
            }
        }
    }
}

/**
 * Each button forwards its click unchanged; the title takes weight 1f, which pushes the three
 * action icons to the trailing end.
 */
@Composable
fun ResultTopBar(
    onBack: () -> Unit,
    onDone: () -> Unit,
    onShare: () -> Unit,
    onDownload: () -> Unit,
    modifier: Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = { onBack() }) {
            Icon(Icons.Default.ArrowBack, contentDescription = null)
        }
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = stringResource(2131689870),
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colors.onBackground,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.subtitle1,
        )
        IconButton(onClick = { onDownload() }) {
            Icon(Icons.Default.Download, contentDescription = null)
        }
        IconButton(onClick = { onShare() }) {
            Icon(Icons.Default.Share, contentDescription = null)
        }
        IconButton(onClick = { onDone() }) {
            Icon(Icons.Default.Done, contentDescription = null)
        }
    }
}
