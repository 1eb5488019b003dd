/*
 * Shows the user's archive of audio files as a grid or list, and drives the actions around it:
 * adding a file by picking or recording it, uploading, renaming, removing, copying, converting,
 * saving and sharing. ArchiveListScreenRoute connects navigation and activity-scoped view models
 * to ArchiveListRouteContent. ArchiveListRouteContent reads the ArchiveViewModel flows, owns the
 * permission and picker launchers, and holds saveable flags that LaunchedEffects turn into
 * suspending steps on one shared modal bottom sheet. ArchiveListScreenScaffold and the composables
 * below it hold no state of their own; they draw what they are given and report clicks upward.
 * DecreaseEstimateTime draws nothing and only counts a number down through a callback.
 */
package app.ui.actions

import android.Manifest
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import ai.ralrevia.app.R
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Send
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import app.analytics.LocalEventHandler
import events.ScreenViewEvent
import app.features.Feature
import app.features.rememberFeatureAvailability
import app.ui.screen.RecordedFile as AcceptedFile
import app.main.SharedViewModel
import app.ui.components.BannerState
import app.components.ResourceImage
import app.ui.components.UploadBanner
import app.ui.theme.PrimaryTextColor
import app.ui.theme.ScreenBackgroundColor
import app.ui.theme.SecondaryTextColor
import app.actions.UploadState
import app.ui3.UiError
import app.ui3.ChatInitialState as UiIdle
import app.utils.ui.isScrollingUp
import preference.rememberBooleanPreference
import app.utils.ui.rememberFileSaver
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Entry point bound to the navigation graph. It turns a file handed back on the back stack into an
 * upload, turns record requests into navigation to the record route, and maps the content
 * callbacks to routes.
 */
@Composable
fun ArchiveListScreenRoute(
    navController: NavHostController,
) {
    // Requires the composition's context to be a ComponentActivity itself; the cast throws for any
    // other context.
    val activity = LocalContext.current as ComponentActivity
    val eventHandler = LocalEventHandler.current
    // Scoped to the activity rather than the back stack entry, so every screen of this activity
    // that asks the same way gets this same ArchiveViewModel instance.
    val stateHolder: ArchiveViewModel = hiltViewModel(activity)
    val onboardingPreference = rememberBooleanPreference("quanomexOnboardingCompleted")

    // remove() both reads and deletes the entry during composition, so a handed-back file starts
    // exactly one upload; later recompositions find nothing and skip the block. The stored path
    // becomes a file-scheme Uri.
    navController.currentBackStackEntry?.savedStateHandle?.remove<AcceptedFile>("acceptedFileName")?.let { acceptedFile ->
        val uri = Uri.fromFile(File(acceptedFile.filePath))
        stateHolder.uploadFile(uri, acceptedFile.title)
    }

    // Runs once each time the route enters composition. It reads only the first emitted value and
    // clears the preference only when that value is true.
    LaunchedEffect(Unit) {
        if (onboardingPreference.valueFlow.first()) {
            onboardingPreference.clear()
        }
    }

    // Keyed on Unit, so the screen view is logged on entering composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        eventHandler.screenViewEvent(ScreenViewEvent("Quanomex Archive List", "ArchiveListScreen"))
    }

    val sharedViewModel: SharedViewModel = hiltViewModel(activity)
    // The collection lives as long as the route stays composed, and each element of recordRequests
    // causes one navigation to the record route.
    LaunchedEffect(Unit) {
        // Recording happens on the app's own recording screen, which hands the file back under
        // "acceptedFileName".
        stateHolder.recordRequests.collect { navController.navigate(QuanomexScreens.Record.route) }
    }

    // onItemClick builds the details route from both the file id and its title; onShare builds the
    // upload route from the title alone.
    ArchiveListRouteContent(
        archiveViewModel = stateHolder,
        sharedViewModel = sharedViewModel,
        onBack = { navController.navigateUp() },
        onSelect = { navController.navigate(QuanomexScreens.Search.route) },
        onShare = { title -> navController.navigate(QuanomexScreens.Upload.createRoute(title)) },
        onItemClick = { id, title -> navController.navigate(QuanomexScreens.Details.createRoute(id, title)) },
    )
}

/**
 * Holds the screen's UI state and side effects and hands plain values and callbacks to
 * ArchiveListScreenScaffold. Flags kept with rememberSaveable survive configuration changes; the
 * sheet, grid and snackbar states are only remembered.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ArchiveListRouteContent(
    archiveViewModel: ArchiveViewModel,
    sharedViewModel: SharedViewModel,
    onBack: () -> Unit,
    onSelect: () -> Unit,
    onShare: (String) -> Unit,
    onItemClick: (String, String) -> Unit,
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    val scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState)
    val eventHandler = LocalEventHandler.current
    val clipboardManager = LocalClipboardManager.current
    val fileSaver = rememberFileSaver()
    val gridState = rememberLazyGridState()
    val quanomexAvailability = rememberFeatureAvailability(Feature.Quanomex)
    // Captured from the availability once, at first composition, and then restored rather than
    // recomputed. Enabling or dismissing the feature later does not change this value.
    val showFeatureRequest = rememberSaveable { mutableStateOf(!quanomexAvailability.isEnabled) }
    val isScrollingUp = gridState.isScrollingUp()
    // The conversion flags and the save flags below form a two-step chain: a true conversion flag
    // runs a conversion, then raises the matching save flag, which saves the result and hides the
    // sheet.
    val isConvertingPdf = rememberSaveable { mutableStateOf(false) }
    val isConvertingTxt = rememberSaveable { mutableStateOf(false) }
    val shouldSavePdf = rememberSaveable { mutableStateOf(false) }
    val shouldSaveTxt = rememberSaveable { mutableStateOf(false) }
    // Null means no archive item's menu is open. The id is set from an item's menu click and
    // cleared when a new file is picked.
    val selectedFileId = rememberSaveable { mutableStateOf<String?>(null) }
    val selectedFileTitle = rememberSaveable { mutableStateOf("") }
    val isGridView = archiveViewModel.isGridView.collectAsStateWithLifecycle()
    // Starts expanded. It then follows the scroll direction and re-expands on every grid/list
    // switch.
    val isFabExpanded = rememberSaveable { mutableStateOf(true) }
    // The sheet cannot be swiped away while a file conversion runs
    val sheetState = rememberModalBottomSheetState(
        confirmValueChange = { !(isConvertingPdf.value || isConvertingTxt.value) },
    )
    // Each flow is collected only while the lifecycle is at least started; uiStatus needs an
    // explicit initial value, so it starts as UiIdle.
    val archiveFiles = archiveViewModel.archiveFiles.collectAsStateWithLifecycle()
    val isUploadAllowed = archiveViewModel.isUploadAllowed.collectAsStateWithLifecycle()
    val uploadQueue = archiveViewModel.uploadQueue.collectAsStateWithLifecycle()
    val uploadState = archiveViewModel.uploadState.collectAsStateWithLifecycle()
    val uiStatus = archiveViewModel.uiStatus.collectAsStateWithLifecycle(initialValue = UiIdle)

    // Keyed on the upload state value, so the flag is rebuilt each time that state changes, e.g.
    // UploadState.Uploading gives true and any other state gives false.
    val isUploading = remember(uploadState.value) {
        mutableStateOf(uploadState.value is UploadState.Uploading)
    }
    // True only for a Failed upload that reports a network error; any other failure leaves it
    // false.
    val isNetworkError = remember(uploadState.value) {
        val value = uploadState.value
        mutableStateOf(value is UploadState.Failed && value.isNetworkError)
    }
    // True only for a UiError meant for the banner. A UiError flagged as a snack leaves it false,
    // although it still becomes the banner's text below.
    val hasBannerError = remember(uiStatus.value) {
        val value = uiStatus.value
        mutableStateOf(value is UiError && !value.isSnack)
    }
    // The banner can appear only while the archive has files and uploading is allowed, e.g. an
    // empty list keeps it hidden whatever the upload state.
    val canShowBanner = remember(archiveFiles.value, isUploadAllowed.value) {
        mutableStateOf(archiveFiles.value.isNotEmpty() && isUploadAllowed.value)
    }

    // A UiError message takes precedence over the network notice. Otherwise the in-progress notice
    // is used. The state is built even while the banner is hidden.
    val bannerState: BannerState = if (uiStatus.value is UiError) {
        // The cast cannot fail, because the condition above checked the type.
        BannerState.Error((uiStatus.value as UiError).message)
    } else if (isNetworkError.value) {
        BannerState.Info(stringResource(R.string.v2_waiting_for_network))
    } else {
        BannerState.Info(stringResource(R.string.v2_in_progress))
    }

    // These two flags mirror sheetState.currentValue through the effect further down; Hidden is
    // the starting value.
    val isSheetExpanded = rememberSaveable { mutableStateOf(false) }
    val isSheetHidden = rememberSaveable { mutableStateOf(true) }

    // The picker is limited to audio types; a cancelled pick returns null and does nothing. The
    // menu selection is cleared before the new uri reaches the view model, so later sheet actions
    // do not act on the previously selected item.
    val filePickerLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            selectedFileId.value = null
            selectedFileTitle.value = ""
            archiveViewModel.selectFile(context, uri)
            coroutineScope.launch { sheetState.show() }
        }
    }
    // Once permission is granted, the same audio picker opens; a refusal only shows the view
    // model's message as a snackbar.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            filePickerLauncher.launch("audio/*")
        } else {
            coroutineScope.launch {
                snackbarHostState.showSnackbar(archiveViewModel.permissionDeniedMessage(context))
            }
        }
    }
    // After a grant, it shares the view model's current file by title; with no current file
    // nothing happens.
    val shareLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            archiveViewModel.currentFile()?.let { onShare(it.title) }
        } else {
            coroutineScope.launch {
                snackbarHostState.showSnackbar(archiveViewModel.permissionDeniedMessage(context))
            }
        }
    }
    // Remembered without keys, so the lambda keeps the onShare, launcher and scope of the first
    // composition. The sheet is hidden on both branches, before the permission result arrives. The
    // trailing Unit makes the lambda return Unit instead of the launched Job.
    val openShareFlow = remember {
        {
            if (archiveViewModel.hasStoragePermission(context)) {
                archiveViewModel.currentFile()?.let { onShare(it.title) }
            } else {
                shareLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            coroutineScope.launch { sheetState.hide() }
            Unit
        }
    }
    // Only tells the view model to close when the sheet is visible; it does not animate sheetState
    // itself.
    val hideSheet = remember {
        {
            if (sheetState.isVisible) {
                archiveViewModel.closeSheet()
            }
        }
    }
    // Used when the record permission is missing. The sheet is hidden after either outcome, so a
    // refusal also closes it.
    val recordLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            archiveViewModel.startRecording(context)
        } else {
            coroutineScope.launch {
                snackbarHostState.showSnackbar(archiveViewModel.permissionDeniedMessage(context))
            }
        }
        coroutineScope.launch { sheetState.hide() }
    }

    // On entering composition, a pending feature request sets the view model's sheet content first
    // and then shows the sheet, so the sheet opens on that content.
    LaunchedEffect(Unit) {
        if (showFeatureRequest.value) {
            archiveViewModel.showFeatureRequest()
            sheetState.show()
        }
    }
    LaunchedEffect(Unit) {
        // Each navigateBack event from the shared view model leaves this screen through onBack.
        sharedViewModel.navigateBack.collect { onBack() }
    }
    LaunchedEffect(isGridView.value) {
        isFabExpanded.value = true
    }
    // Tracks the scroll direction value, so the button hides while scrolling down and comes back
    // on scrolling up.
    LaunchedEffect(isScrollingUp.value) {
        isFabExpanded.value = isScrollingUp.value
    }
    LaunchedEffect(Unit) {
        // showSnackbar suspends until the snackbar is dismissed, so the messages are shown one at
        // a time, in arrival order.
        archiveViewModel.snackbarMessages.collect { snackbarHostState.showSnackbar(it) }
    }
    // Re-runs on every settled sheet value. Because the sheet starts Hidden, onSheetHidden is also
    // called once on first composition.
    LaunchedEffect(sheetState.currentValue) {
        isSheetExpanded.value = sheetState.currentValue == SheetValue.Expanded
        isSheetHidden.value = sheetState.currentValue == SheetValue.Hidden
        if (isSheetHidden.value) {
            archiveViewModel.onSheetHidden()
        }
    }
    // Trace: the sheet sets the flag to true, this effect runs the conversion for the selected id,
    // then resets the flag and raises shouldSavePdf. With no selected id the conversion is skipped
    // but the save is still requested. If the flag is cleared elsewhere while this block is
    // suspended, the key change cancels it before the save flag is set.
    LaunchedEffect(isConvertingPdf.value) {
        if (isConvertingPdf.value) {
            selectedFileId.value?.let { archiveViewModel.convertToPdf(context, it) }
            isConvertingPdf.value = false
            shouldSavePdf.value = true
        }
    }
    // Same chain as the PDF effect above, for text output.
    LaunchedEffect(isConvertingTxt.value) {
        if (isConvertingTxt.value) {
            selectedFileId.value?.let { archiveViewModel.convertToTxt(context, it) }
            isConvertingTxt.value = false
            shouldSaveTxt.value = true
        }
    }
    // Saves through the remembered file saver, resets the flag so the effect can fire again, and
    // then suspends until the sheet has hidden.
    LaunchedEffect(shouldSavePdf.value) {
        if (shouldSavePdf.value) {
            archiveViewModel.savePdf(fileSaver)
            shouldSavePdf.value = false
            sheetState.hide()
        }
    }
    LaunchedEffect(shouldSaveTxt.value) {
        if (shouldSaveTxt.value) {
            archiveViewModel.saveTxt(fileSaver)
            shouldSaveTxt.value = false
            sheetState.hide()
        }
    }
    // A true element runs the share flow; a false one only asks the view model to close the sheet.
    LaunchedEffect(Unit) {
        archiveViewModel.shareRequests.collect { isShare ->
            if (isShare) openShareFlow() else hideSheet()
        }
    }

    // Example: while uploading, with files present and uploading allowed, showBanner is true; the
    // same upload with an empty archive keeps it false. A null selected id is passed on as an
    // empty string.
    ArchiveListScreenScaffold(
        scaffoldState = scaffoldState,
        gridState = gridState,
        sheetState = sheetState,
        sheetType = archiveViewModel.sheetType.value,
        items = archiveFiles.value,
        isGridView = isGridView.value,
        bannerState = bannerState,
        showBanner = (isUploading.value || isNetworkError.value || hasBannerError.value) && canShowBanner.value,
        isFabExpanded = isFabExpanded.value,
        isConverting = isConvertingPdf.value || isConvertingTxt.value,
        selectedFileId = selectedFileId.value ?: "",
        isSheetHidden = isSheetHidden.value,
        isSheetExpanded = isSheetExpanded.value,
        currentFileTitle = archiveViewModel.currentFile()?.title,
        isLoading = archiveViewModel.isLoading.value,
        isArchiveEmpty = archiveViewModel.isArchiveEmpty.value,
        onBackClick = { onBack() },
        onUploadClick = {
            if (isUploadAllowed.value && uiStatus.value !is UiError) {
                // Uploads the queued files only when uploading is allowed and no UiError is
                // active; otherwise it shows the view model's upload error. The click is logged in
                // both cases.
                archiveViewModel.uploadPendingFiles(context, uploadQueue.value)
            } else {
                coroutineScope.launch { snackbarHostState.showSnackbar(archiveViewModel.uploadErrorMessage(context)) }
            }
            eventHandler.uploadClickEvent()
        },
        onChangeViewType = {
            eventHandler.changeViewTypeEvent(isGridView.value)
            archiveViewModel.changeViewType()
        },
        onSearchClick = { onSelect() },
        onRetry = { archiveViewModel.retryUpload(it) },
        onItemMenuClick = { item ->
            selectedFileId.value = archiveViewModel.fileIdOf(item)
            archiveViewModel.openItemMenu(item)
            coroutineScope.launch { sheetState.show() }
        },
        onItemClick = { id, title -> onItemClick(id, title) },
        onRetryUpload = {
            if (isUploadAllowed.value && uiStatus.value !is UiError) {
                // Follows the same rule as the upload click and differs only in the event it logs.
                archiveViewModel.uploadPendingFiles(context, uploadQueue.value)
            } else {
                coroutineScope.launch { snackbarHostState.showSnackbar(archiveViewModel.uploadErrorMessage(context)) }
            }
            eventHandler.retryUploadEvent()
        },
        onPdfConvertingChange = { isConvertingPdf.value = it },
        onTxtConvertingChange = { isConvertingTxt.value = it },
        onChooseFileClick = { filePickerLauncher.launch("audio/*") },
        onRequestPermissionClick = { permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE) },
        onPlayClick = { archiveViewModel.play() },
        onPauseClick = { archiveViewModel.pause() },
        onRename = { newTitle ->
            selectedFileId.value?.let { archiveViewModel.renameFile(it, newTitle) }
            selectedFileTitle.value = newTitle
            coroutineScope.launch { sheetState.hide() }
        },
        onRemove = {
            selectedFileId.value?.let { archiveViewModel.removeFile(it) }
            coroutineScope.launch { sheetState.hide() }
        },
        onCopy = { text ->
            clipboardManager.setText(AnnotatedString(text))
            archiveViewModel.onTextCopied()
            coroutineScope.launch {
                // Both steps run in one coroutine, so the snackbar appears only after the hide
                // animation ends.
                sheetState.hide()
                snackbarHostState.showSnackbar(archiveViewModel.copiedMessage(context))
            }
        },
        onDownload = {
            archiveViewModel.saveFile(fileSaver)
            coroutineScope.launch { sheetState.hide() }
        },
        onShareClick = {
            eventHandler.shareEvent()
            archiveViewModel.shareCurrentFile()
            coroutineScope.launch { sheetState.hide() }
        },
        onFeatureRequestConfirm = {
            quanomexAvailability.enable()
            coroutineScope.launch {
                // The feature is enabled at once; the confirmation snackbar waits until the sheet
                // is hidden.
                sheetState.hide()
                snackbarHostState.showSnackbar(archiveViewModel.featureEnabledMessage(context))
            }
        },
        onFeatureRequestDismiss = {
            quanomexAvailability.dismiss()
            coroutineScope.launch { sheetState.hide() }
        },
        onAddFileClick = {
            // The sheet with nothing selected offers the ways to add a file: pick one or record.
            archiveViewModel.closeSheet()
            coroutineScope.launch { sheetState.show() }
        },
        onRecordClick = {
            eventHandler.recordClickEvent()
            if (archiveViewModel.hasRecordPermission(context)) {
                // With the permission already held, recording starts and the sheet hides now.
                // Otherwise the permission callback starts recording and hides the sheet after the
                // user answers.
                archiveViewModel.startRecording(context)
                coroutineScope.launch { sheetState.hide() }
            } else {
                recordLauncher.launch(Manifest.permission.RECORD_AUDIO)
            }
        },
    )
}

/**
 * Chooses between the empty state and the item list from showHeader alone. The modifier reaches
 * only the empty state; the list sizes itself.
 */
@Composable
fun ArchiveListContent(
    items: List<Any>,
    isGridView: Boolean,
    brush: Brush,
    gridState: LazyGridState,
    showHeader: Boolean,
    onRetry: (Any) -> Unit,
    itemCallback: (Any) -> Unit,
    onItemClick: (String, String) -> Unit,
    modifier: Modifier,
) {
    if (showHeader) {
        ArchiveEmptyState(
            modifier = modifier,
        )
    } else {
        ArchiveSectionList(
            items = items,
            isGridView = isGridView,
            brush = brush,
            gridState = gridState,
            onRetry = onRetry,
            itemCallback = { itemCallback(it) },
            onItemClick = { id, title -> onItemClick(id, title) },
        )
    }
}

/**
 * Splits the space left after the fixed spacers 0.7 to 0.3 between the message block and the
 * header image. Example: in an 800dp column the 113dp of fixed spacers leave 687dp, giving about
 * 481dp and 206dp.
 */
@Composable
fun ArchiveEmptyState(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column(modifier = Modifier.weight(0.7f)) {
            ResourceImage(
                drawableRes = R.drawable.img_empty_archive,
                contentDescription = null,
                modifier = Modifier.size(200.dp).align(Alignment.CenterHorizontally),
                contentScale = ContentScale.FillWidth,
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.empty_archive_title),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = PrimaryTextColor,
                style = MaterialTheme.typography.subtitle1,
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.empty_archive_body),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = SecondaryTextColor,
                style = MaterialTheme.typography.caption,
            )
        }
        Spacer(modifier = Modifier.height(53.dp))
        Row(modifier = Modifier.weight(0.3f).fillMaxWidth()) {
            // Insets the header image 80dp from the start; the image then fills the row's height,
            // with its width following from its aspect ratio.
            Spacer(modifier = Modifier.width(80.dp))
            ResourceImage(
                drawableRes = R.drawable.img_archive_header,
                contentDescription = null,
                modifier = Modifier.fillMaxHeight(),
                contentScale = ContentScale.FillHeight,
            )
        }
        Spacer(modifier = Modifier.size(60.dp))
    }
}

/**
 * Holds no state of its own: it lays out the top bar, the add button, the optional banner, the
 * content and the modal sheet from the values and callbacks it receives.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ArchiveListScreenScaffold(
    scaffoldState: ScaffoldState,
    gridState: LazyGridState,
    sheetState: SheetState,
    sheetType: ArchiveBottomSheetType,
    items: List<Any>,
    isGridView: Boolean,
    bannerState: BannerState,
    showBanner: Boolean,
    isFabExpanded: Boolean,
    isConverting: Boolean,
    selectedFileId: String,
    isSheetHidden: Boolean,
    isSheetExpanded: Boolean,
    currentFileTitle: String?,
    isLoading: Boolean,
    isArchiveEmpty: Boolean,
    onBackClick: () -> Unit,
    onUploadClick: () -> Unit,
    onChangeViewType: () -> Unit,
    onSearchClick: () -> Unit,
    onRetry: (Any) -> Unit,
    onItemMenuClick: (Any) -> Unit,
    onItemClick: (String, String) -> Unit,
    onRetryUpload: () -> Unit,
    onPdfConvertingChange: (Boolean) -> Unit,
    onTxtConvertingChange: (Boolean) -> Unit,
    onChooseFileClick: () -> Unit,
    onRequestPermissionClick: () -> Unit,
    onPlayClick: () -> Unit,
    onPauseClick: () -> Unit,
    onRename: (String) -> Unit,
    onRemove: () -> Unit,
    onCopy: (String) -> Unit,
    onDownload: () -> Unit,
    onShareClick: () -> Unit,
    onFeatureRequestConfirm: () -> Unit,
    onFeatureRequestDismiss: () -> Unit,
    onAddFileClick: () -> Unit,
    onRecordClick: () -> Unit,
) {
    val context = LocalContext.current
    val eventHandler = LocalEventHandler.current

    // The top bar's buttons are bound by position. The leading share icon calls onBackClick, the
    // delete icon calls onUploadClick, the check icon calls onChangeViewType and reflects
    // isGridView, and the send icon calls onSearchClick; the last two exist only while items is
    // non-empty.
    Scaffold(
        modifier = Modifier.background(ScreenBackgroundColor),
        scaffoldState = scaffoldState,
        topBar = {
            ArchiveSelectionActions(
                selectAll = isGridView,
                deleteEnabled = items.isNotEmpty(),
                onSelectAll = onChangeViewType,
                onDelete = onUploadClick,
                onShare = onBackClick,
                onExport = onSearchClick,
                modifier = Modifier,
            )
        },
        snackbarHost = { hostState -> SnackbarHost(hostState) },
        floatingActionButton = {
            // Shown while the list scrolls up (or stands still), hidden while it scrolls down.
            AnimatedVisibility(visible = isFabExpanded, enter = slideInVertically { it }, exit = slideOutVertically { it }) {
                FloatingActionButton(onClick = onAddFileClick) {
                    Icon(imageVector = Icons.Filled.Add, contentDescription = stringResource(R.string.upload_files))
                }
            }
        },
        backgroundColor = MaterialTheme.colors.background,
    ) { paddingValues ->
        Column(modifier = Modifier.padding(paddingValues)) {
            // The banner sits above the content and is tapped to retry; it expands and collapses
            // together with the add button.
            if (showBanner) {
                UploadBanner(
                    state = bannerState,
                    isExpanded = isFabExpanded,
                    onClick = onRetryUpload,
                )
            }
            // The empty state appears only once loading has finished, so an empty archive that is
            // still loading shows an empty list instead.
            ArchiveListContent(
                items = items,
                isGridView = isGridView,
                brush = SolidColor(Color.LightGray),
                gridState = gridState,
                showHeader = isArchiveEmpty && !isLoading,
                onRetry = onRetry,
                itemCallback = onItemMenuClick,
                onItemClick = onItemClick,
                modifier = Modifier.fillMaxSize(),
            )
        }
    }

    // The sheet is composed only while sheetState reports it visible, so its remembered values
    // start fresh each time it reappears.
    if (sheetState.isVisible) {
        val lastDismissTime = remember { mutableLongStateOf(0L) }
        // The dismiss lambda reads this holder, so it sees the latest sheet type even though it
        // was created earlier.
        val currentSheetType = rememberUpdatedState(sheetType)
        // Back presses do not dismiss the sheet. A dismiss from a scrim tap clears both conversion
        // flags, which cancels a conversion that is still suspended, and a dismissed feature
        // request is also reported as dismissed.
        ModalBottomSheet(
            onDismissRequest = {
                lastDismissTime.longValue = System.currentTimeMillis()
                if (isConverting) {
                    onPdfConvertingChange(false)
                    onTxtConvertingChange(false)
                }
                if (currentSheetType.value is ArchiveBottomSheetType.FeatureRequest) {
                    onFeatureRequestDismiss()
                }
            },
            sheetState = sheetState,
            properties = ModalBottomSheetProperties(shouldDismissOnBackPress = false),
        ) {
            ArchiveSheetContent(
                sheetType = sheetType,
                isSheetHidden = isSheetHidden,
                onRename = onRename,
                isSheetExpanded = isSheetExpanded,
                onRemove = onRemove,
                onCopy = onCopy,
                isConverting = isConverting,
                onPdfConvertingChange = onPdfConvertingChange,
                onTxtConvertingChange = onTxtConvertingChange,
                onDownload = onDownload,
                currentFileTitle = currentFileTitle,
                onShareClick = onShareClick,
                onFeatureRequestConfirm = onFeatureRequestConfirm,
                onFeatureRequestDismiss = onFeatureRequestDismiss,
                eventHandler = eventHandler,
                context = context,
                onChooseFileClick = onChooseFileClick,
                sheetState = sheetState,
                onPauseClick = onPauseClick,
                onPlayClick = onPlayClick,
                onRequestPermissionClick = onRequestPermissionClick,
                selectedFileId = selectedFileId,
                onRecordClick = onRecordClick,
            )
        }
    }
}

/**
 * Uses the same lazy grid for both modes: adaptive columns at least 128dp wide for the grid, one
 * full-width column for the list. Example: 360dp width less 32dp padding leaves 328dp, and
 * (328+16)/(128+16) gives 2 columns of 156dp each.
 */
@Composable
fun ArchiveSectionList(
    items: List<Any>,
    isGridView: Boolean,
    brush: Brush,
    gridState: LazyGridState,
    onRetry: (Any) -> Unit,
    itemCallback: (Any) -> Unit,
    onItemClick: (String, String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keyed on the mode, so the column and spacing objects are rebuilt only when the view type
    // changes.
    val columns = remember(isGridView) {
        if (isGridView) GridCells.Adaptive(128.dp) else GridCells.Fixed(1)
    }
    val horizontalArrangement = remember(isGridView) {
        if (isGridView) Arrangement.spacedBy(16.dp) else Arrangement.Center
    }
    val gridModifier = remember(isGridView) {
        if (isGridView) Modifier else Modifier.fillMaxWidth()
    }
    LazyVerticalGrid(
        columns = columns,
        modifier = gridModifier,
        state = gridState,
        contentPadding = PaddingValues(16.dp, 16.dp, 16.dp, 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = horizontalArrangement,
    ) {
        // Without a key, cells are identified by position, so any state remembered inside an item
        // follows the index rather than the file.
        items(items) { item ->
            ArchiveFileItem(
                item = item,
                isGridView = isGridView,
                brush = brush,
                onItemClick = onItemClick,
                onMenuClick = itemCallback,
                onRetry = onRetry,
            )
        }
    }
}

/**
 * One row: a leading icon, the title taking all the free width so that the actions sit at the end,
 * then the action icons. None of the icons has a content description.
 */
@Composable
fun ArchiveSelectionActions(
    selectAll: Boolean,
    deleteEnabled: Boolean,
    onSelectAll: () -> Unit,
    onDelete: () -> Unit,
    onShare: () -> Unit,
    onExport: () -> Unit,
    modifier: Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth().padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = { onShare() }) {
            Icon(imageVector = Icons.Filled.Share, contentDescription = null)
        }
        Spacer(modifier = Modifier.size(8.dp))
        Text(
            text = stringResource(R.string.archive_title),
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colors.onBackground,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.subtitle2,
        )
        Spacer(modifier = Modifier.size(8.dp))
        IconButton(onClick = { onDelete() }) {
            Icon(imageVector = Icons.Filled.Delete, contentDescription = null)
        }
        // The last two actions only appear when there is something to act on
        if (deleteEnabled) {
            // Shows CheckCircle when selectAll is true and a plain Check otherwise.
            IconButton(onClick = { onSelectAll() }) {
                Icon(
                    imageVector = if (selectAll) Icons.Filled.CheckCircle else Icons.Filled.Check,
                    contentDescription = null,
                )
            }
            IconButton(onClick = { onExport() }) {
                Icon(imageVector = Icons.Filled.Send, contentDescription = null)
            }
        }
    }
}

/**
 * Draws nothing; it counts the estimate down and reports every new value through callBack. Example
 * for 35: 25 after 10s, 15 after 20s, 5 after 30s, then 4, 3, 2, 1 and 0 a second apart. From 14
 * upward a 10 step leaves at least 4, so a positive start always ends exactly at 0; a start of 0
 * or less reports nothing.
 */
@Composable
fun DecreaseEstimateTime(
    seconds: Int,
    id: String,
    callBack: (Int) -> Unit,
) {
    // Keyed on id: a new id restarts the count from seconds, while a changed seconds value for the
    // same id is ignored.
    val estimate = remember(id) { mutableIntStateOf(seconds) }
    // Restarts only when the id changes, so the loop keeps calling the callBack captured when it
    // was launched, even if a later recomposition passes a new one.
    LaunchedEffect(key1 = id) {
        // Counts down in 10 second steps until fewer than 14 seconds remain, then second by second
        while (estimate.intValue > 0) {
            if (estimate.intValue < 14) {
                delay(1000)
                estimate.intValue = estimate.intValue - 1
                callBack(estimate.intValue)
            } else {
                delay(10000)
                estimate.intValue = estimate.intValue - 10
                callBack(estimate.intValue)
            }
        }
    }
}
