/*
 * Builds the voice archive list screen in Compose, from navigation entry down to the individual
 * widgets. The route composable gets the activity-scoped view models, consumes any pending
 * new-audio result from the back stack, records onboarding and a screen view, and passes
 * navigation lambdas to the screen. The screen collects the view model's flows into state and owns
 * the sheet state, snackbar host, coroutine scope and permission launcher. It starts long-lived
 * effects and sends every UI callback to the view model, file helper or feature state. The UI
 * composable lays out the Scaffold and composes the modal sheet only while it is visible; the
 * other composables are the top bar, the empty-list placeholder and the animated add button.
 */
package app.melririx.archive

import ai.ralrevia.app.R
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.analytics.LocalEventHandler
import events.ScreenViewEvent
import app.common.file.rememberFileHelper
import app.ui3.ChatInitialState as UiIdle
import app.ui3.ChatUiState as UiStatus
import app.ui3.rememberOnboardingHelper
import app.theme.AppColors
import app.feature.Feature
import app.feature.rememberFeatureState
import app.melririx.model.MelririxSheetType
import app.melririx.navigation.navigateToMelririxDetail
import app.melririx.navigation.navigateToMelririxNewFile
import app.melririx.newaudio.NewAudioResult
import app.utils.data.NetworkAvailability as NetworkStatus
import app.main.SharedViewModel
import app.upload.UploadState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Top bar with a back button and the archive title; the click is forwarded unchanged to the
 * caller.
 */
@Composable
fun MelririxArchiveTopBar(
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = { onBackClick() }) {
            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
        }
        Spacer(Modifier.width(8.dp))
        // The weight of 1f gives the title all the row width left after the 8dp padding, the icon
        // button and the 8dp spacer, so a long title stays within the row.
        Text(
            text = stringResource(R.string.voice_archive_title),
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colors.onBackground,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.subtitle2
        )
    }
}

/**
 * Empty-archive placeholder, stacked from the bottom. The 53dp and 60dp spacers are fixed, and the
 * remaining height is split 0.7 to 0.3 between the text block and the header image row. For
 * example, in a 713dp tall column, 600dp remain, giving 420dp and 180dp; this needs the caller's
 * modifier to give the column a bounded height.
 */
@Composable
fun MelririxArchiveEmptyList(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier.weight(0.7f),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start
        ) {
            // The image box is 200dp square, and FillWidth scales the drawable to that 200dp
            // width, keeping its aspect ratio.
            Image(
                painter = painterResource(R.drawable.img_empty_archive),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .size(200.dp),
                contentScale = ContentScale.FillWidth
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.empty_voice_archive_title),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = AppColors.TitleText,
                style = MaterialTheme.typography.subtitle1
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.empty_voice_archive_body),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = AppColors.SubtitleText,
                style = MaterialTheme.typography.caption
            )
        }
        // Fixed 53dp gap between the text block and the header image row, outside the weighted
        // split.
        Spacer(Modifier.height(53.dp))
        Row(
            modifier = Modifier
                .weight(0.3f)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Shifts the header image 80dp from the start edge, since the row is arranged from the
            // start.
            Spacer(Modifier.width(80.dp))
            // FillHeight scales the image to the row's weighted height, so its width follows from
            // its aspect ratio rather than from the row width.
            Image(
                painter = painterResource(R.drawable.img_archive_header),
                contentDescription = null,
                modifier = Modifier.fillMaxHeight(),
                contentScale = ContentScale.FillHeight
            )
        }
        // Fixed 60dp space kept below the image row at the bottom of the column.
        Spacer(Modifier.size(60.dp))
    }
}

/**
 * Stateful screen that connects the view models to the stateless UI. It collects the view model
 * flows with lifecycle awareness, so collection pauses while the lifecycle is below STARTED. It
 * remembers the sheet, snackbar and scaffold state and one shared infinite transition. Four
 * effects keyed on Unit start once when the screen enters composition and are cancelled when it
 * leaves. Every callback passed to MelririxArchiveListUI is a lambda that calls into the view
 * model, the file helper or the feature state, passing along this composable's sheet state,
 * snackbar host, scope and context.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun MelririxArchiveListScreen(
    viewModel: MelririxArchiveListViewModel,
    sharedViewModel: SharedViewModel,
    navigateToDetail: (Int) -> Unit,
    navigateToNewFile: () -> Unit,
    navigateUp: () -> Unit
) {
    val eventHandler = LocalEventHandler.current
    // The view model decides whether each sheet state change is allowed, because
    // confirmValueChange returns its answer. A false result stops the sheet from moving to the
    // requested value.
    val sheetState = rememberModalBottomSheetState(
        confirmValueChange = { viewModel.confirmSheetValueChange(it) }
    )
    // Reads the current IME visibility on each recomposition, so the body can react when the
    // keyboard opens or closes.
    val isKeyboardVisible by rememberUpdatedState(WindowInsets.isImeVisible)
    val fileHelper = rememberFileHelper()
    val snackbarHostState = remember { SnackbarHostState() }
    val scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState)
    // A single infinite transition is created here and passed down, so every list item that uses
    // it animates from the same clock.
    val infiniteTransition = rememberInfiniteTransition(label = "columnBrushTransition")
    // Starts as an empty list until the flow's first emission, so the first frame draws with no
    // files.
    val archiveFiles by viewModel.allArchiveFiles.collectAsStateWithLifecycle(emptyList())
    val uiStatus by viewModel.uiViewState.collectAsStateWithLifecycle(UiIdle)
    val networkStatus by viewModel.networkStatus.collectAsStateWithLifecycle()
    val uploadState by viewModel.uploadState.collectAsStateWithLifecycle()
    // Read once per composition; every lambda below captures the value from the composition that
    // built it.
    val fileToAction = viewModel.fileToAction
    val isGrid by viewModel.isGrid.collectAsStateWithLifecycle()
    val uploadingFiles by viewModel.uploadingFiles.collectAsStateWithLifecycle()
    val featureState = rememberFeatureState(Feature.Melririx)
    // Seeded from featureState.shouldShow only on the first composition. rememberSaveable keeps
    // the flag across configuration changes, so the feature sheet decision is not recomputed on
    // rotation.
    val shouldShowFeatureSheet = rememberSaveable { mutableStateOf(featureState.shouldShow) }
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    // The permission result is sent to the view model together with the snackbar host, scope and
    // the file captured in fileToAction. The launcher is handed to saveFile so that saving can
    // request a permission.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        viewModel.onPermissionResult(isGranted, context, snackbarHostState, coroutineScope, fileToAction)
    }

    // Runs once when the screen enters composition. It gives the view model the sheet state and
    // the saveable flag, so it can open the feature sheet and update the flag.
    LaunchedEffect(Unit) {
        viewModel.showFeatureSheetIfNeeded(sheetState, shouldShowFeatureSheet)
    }

    // Keyed on sheet visibility, so any snackbar that is showing is dismissed each time the sheet
    // opens or closes, and also on first composition.
    LaunchedEffect(sheetState.isVisible) {
        snackbarHostState.currentSnackbarData?.dismiss()
    }

    // Collects close events for as long as the screen is composed, and navigates up on each one.
    LaunchedEffect(Unit) {
        sharedViewModel.closeScreenEvent.collect { navigateUp() }
    }

    // Runs in an effect coroutine that is cancelled when the screen leaves composition. The view
    // model gets the new-file navigation, snackbar host, scope and context for the UI events it
    // handles.
    LaunchedEffect(Unit) {
        viewModel.handleUiEvents(navigateToNewFile, snackbarHostState, coroutineScope, context)
    }

    // selectedSheet and isSnackbarActionVisible are read through .value here, so changes to those
    // states recompose this screen.
    MelririxArchiveListUI(
        archiveFiles = archiveFiles,
        networkStatus = networkStatus,
        uploadState = uploadState,
        uiStatus = uiStatus,
        selectedSheet = viewModel.selectedSheet.value,
        isKeyboardVisible = isKeyboardVisible,
        uploadingFiles = uploadingFiles,
        isGrid = isGrid,
        isSnackbarActionVisible = viewModel.isSnackbarActionVisible.value,
        coroutineScope = coroutineScope,
        sheetState = sheetState,
        scaffoldState = scaffoldState,
        infiniteTransition = infiniteTransition,
        onSheetConfirm = { viewModel.onSheetConfirm(fileToAction, sheetState, eventHandler) },
        onRetryClick = { viewModel.retry() },
        onBackClick = navigateUp,
        onSnackbarActionClick = {
            snackbarHostState.currentSnackbarData?.dismiss()
            viewModel.onSnackbarAction(context)
        },
        onItemClick = { viewModel.onItemClick(it, navigateToDetail) },
        onShareClick = { fileHelper.shareFile(it, eventHandler, sheetState) },
        onUploadingFileClick = { viewModel.onUploadingFileClick(it, uploadingFiles, navigateToDetail) },
        onMenuClick = { viewModel.onMenuClick(it, sheetState, fileToAction) },
        onRemoveClick = { viewModel.onRemoveClick(it, sheetState, fileToAction) },
        onRenameClick = { viewModel.onRenameClick(it, sheetState, fileToAction) },
        onDetailsClick = { viewModel.onDetailsClick(it, sheetState, fileToAction) },
        onRetryUploadClick = { viewModel.retryUpload(it) },
        onCancelUploadClick = { viewModel.cancelUpload(it) },
        onConvertClick = { viewModel.onConvertClick(it, sheetState) },
        onExportClick = { viewModel.onExportClick(it, sheetState) },
        onSaveFile = { file, format ->
            viewModel.saveFile(
                file,
                format,
                eventHandler,
                context,
                sheetState,
                permissionLauncher,
                snackbarHostState,
                coroutineScope
            )
        },
        onRenameConfirm = { file, title -> viewModel.renameFile(file, title, sheetState) },
        onRemoveConfirm = { viewModel.removeFile(it) },
        onFeatureSheetResult = {
            featureState.onResult(it, sheetState, snackbarHostState, coroutineScope, context)
        },
        onDismissFeatureSheet = { featureState.dismiss(sheetState) }
    )
}

/**
 * Navigation entry point that builds the screen from the nav controller and the activity-scoped
 * view models.
 */
@Composable
fun MelririxArchiveListScreenRoute(navController: NavHostController) {
    val context = LocalContext.current
    val eventHandler = LocalEventHandler.current
    // The view model is scoped to the activity, not to the back stack entry, so it outlives this
    // destination. The cast requires the composition's context to be a ComponentActivity.
    val viewModel: MelririxArchiveListViewModel =
        hiltViewModel(viewModelStoreOwner = context as ComponentActivity)
    // The onboarding helper is keyed by this string, so the completion flag is stored and read
    // under that key.
    val onboardingHelper = rememberOnboardingHelper("melririxOnboardingCompleted")
    // Looks for a NewAudioResult stored under "newFileAudioResult" in the current entry's saved
    // state.
    val newAudioResult = navController.currentBackStackEntry
        ?.savedStateHandle
        ?.get<NewAudioResult>("newFileAudioResult")
    // This runs in the composable body on each recomposition. The key is removed before the import
    // starts, so later recompositions find nothing and do not import the same file again.
    newAudioResult?.let {
        navController.currentBackStackEntry?.savedStateHandle?.remove<NewAudioResult>("newFileAudioResult")
        // The import runs on viewModelScope with Dispatchers.IO, so it continues even after this
        // screen leaves composition, and file work stays off the main thread.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.importFile(
                it.title,
                it.speaker,
                it.inputPath
            )
        }
    }

    // Suspends until the helper's channel delivers a value; only a true value marks onboarding as
    // shown.
    LaunchedEffect(Unit) {
        if (onboardingHelper.events.receive())
            onboardingHelper.setOnboardingIsShown()
    }

    // Logs one screen view each time the route enters composition, with a fixed screen name and
    // class label.
    LaunchedEffect(Unit) {
        eventHandler.screenViewEvent(
            ScreenViewEvent(
                "Melririx Archive",
                "MelririxArchiveListScreen"
            )
        )
    }

    // Casts the same context to ViewModelStoreOwner, so SharedViewModel is also activity-scoped
    // and shared with other screens of that activity.
    val sharedViewModel: SharedViewModel =
        hiltViewModel(viewModelStoreOwner = context as ViewModelStoreOwner)

    MelririxArchiveListScreen(
        viewModel = viewModel,
        sharedViewModel = sharedViewModel,
        navigateToDetail = { navController.navigateToMelririxDetail(it) },
        navigateToNewFile = { navController.navigateToMelririxNewFile() },
        navigateUp = { navController.navigateUp() }
    )
}

/**
 * Stateless layout that receives all state and callbacks from MelririxArchiveListScreen. The
 * Scaffold holds the top bar, a custom snackbar host and the list body, and most callbacks are
 * passed straight to the body or to the sheet content. The context read here is passed on to both.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MelririxArchiveListUI(
    isKeyboardVisible: Boolean,
    isGrid: Boolean,
    isSnackbarActionVisible: Boolean,
    uiStatus: UiStatus,
    coroutineScope: CoroutineScope,
    archiveFiles: List<MelririxArchiveFile>,
    uploadingFiles: List<MelririxUploadingFile>,
    sheetState: SheetState,
    selectedSheet: MelririxSheetType,
    networkStatus: NetworkStatus,
    uploadState: UploadState,
    scaffoldState: ScaffoldState,
    infiniteTransition: InfiniteTransition,
    onSheetConfirm: () -> Unit,
    onRetryClick: () -> Unit,
    onBackClick: () -> Unit,
    onSnackbarActionClick: () -> Unit,
    onItemClick: (MelririxArchiveFile) -> Unit,
    onShareClick: (MelririxArchiveFile) -> Unit,
    onUploadingFileClick: (MelririxUploadingFile) -> Unit,
    onMenuClick: (MelririxArchiveFile) -> Unit,
    onRemoveClick: (MelririxArchiveFile) -> Unit,
    onRenameClick: (MelririxArchiveFile) -> Unit,
    onDetailsClick: (MelririxArchiveFile) -> Unit,
    onRetryUploadClick: (MelririxUploadingFile) -> Unit,
    onCancelUploadClick: (MelririxUploadingFile) -> Unit,
    onConvertClick: (MelririxArchiveFile) -> Unit,
    onExportClick: (MelririxArchiveFile) -> Unit,
    onSaveFile: (MelririxArchiveFile, String) -> Unit,
    onRenameConfirm: (MelririxArchiveFile, String) -> Unit,
    onRemoveConfirm: (MelririxArchiveFile) -> Unit,
    onFeatureSheetResult: (Boolean) -> Unit,
    onDismissFeatureSheet: () -> Unit
) {
    val context = LocalContext.current
    // The Modifier background and the Scaffold backgroundColor are both set; the Scaffold's colour
    // is the one painted behind the content.
    Scaffold(
        modifier = Modifier.background(AppColors.backgroundColor),
        scaffoldState = scaffoldState,
        topBar = { MelririxArchiveTopBar(onBackClick = onBackClick) },
        snackbarHost = { hostState ->
            MelririxSnackbarHost(
                hostState = hostState,
                isActionVisible = isSnackbarActionVisible,
                onActionClick = onSnackbarActionClick
            )
        },
        backgroundColor = MaterialTheme.colors.background,
        content = { paddingValues ->
            MelririxArchiveListBody(
                paddingValues = paddingValues,
                archiveFiles = archiveFiles,
                isKeyboardVisible = isKeyboardVisible,
                networkStatus = networkStatus,
                uiStatus = uiStatus,
                uploadState = uploadState,
                isGrid = isGrid,
                onCancelUploadClick = onCancelUploadClick,
                onDetailsClick = onDetailsClick,
                uploadingFiles = uploadingFiles,
                onItemClick = onItemClick,
                onUploadingFileClick = onUploadingFileClick,
                onMenuClick = onMenuClick,
                infiniteTransition = infiniteTransition,
                onRemoveClick = onRemoveClick,
                onRetryUploadClick = onRetryUploadClick,
                onRenameClick = onRenameClick,
                scaffoldState = scaffoldState,
                coroutineScope = coroutineScope,
                context = context,
                onRetryClick = onRetryClick
            )
        }
    )
    // The sheet is only composed while it is visible
    if (sheetState.isVisible) {
        // Back press does not dismiss the sheet because shouldDismissOnBackPress is false. Any
        // other dismiss request calls onDismissFeatureSheet, whatever sheet type is selected.
        ModalBottomSheet(
            onDismissRequest = { onDismissFeatureSheet() },
            sheetState = sheetState,
            shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
            properties = ModalBottomSheetProperties(shouldDismissOnBackPress = false)
        ) {
            // The content to show is chosen from selectedSheet. The same sheet state is passed in
            // so that actions inside the sheet can hide it.
            MelririxArchiveBottomSheetContent(
                selectedSheet = selectedSheet,
                onItemClick = onItemClick,
                onSaveFile = onSaveFile,
                onRemoveConfirm = onRemoveConfirm,
                onShareClick = onShareClick,
                onConvertClick = onConvertClick,
                onExportClick = onExportClick,
                onRenameConfirm = onRenameConfirm,
                onSheetConfirm = onSheetConfirm,
                onFeatureSheetResult = onFeatureSheetResult,
                onDismissFeatureSheet = onDismissFeatureSheet,
                sheetState = sheetState,
                context = context
            )
        }
    }
}

/**
 * Floating add button that slides in and out vertically when visible changes.
 */
@Composable
fun ArchiveAnimatedVisibility(
    visible: Boolean,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // Entering takes 250ms and starts half the button's height below its place, for example 28px
    // for a 56px button. Exiting takes 150ms and moves half its height down. No fade is set, only
    // slides.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
        enter = slideInVertically(
            animationSpec = tween(durationMillis = 250, easing = LinearOutSlowInEasing),
            initialOffsetY = { it / 2 }
        ),
        exit = slideOutVertically(
            animationSpec = tween(durationMillis = 150, easing = LinearOutSlowInEasing),
            targetOffsetY = { it / 2 }
        )
    ) {
        FloatingActionButton(onClick = onClick) {
            // This is the only element with a content description, taken from the create_voice
            // string, so the button has a spoken label.
            Icon(imageVector = Icons.Filled.Add, contentDescription = stringResource(ai.ralrevia.app.R.string.create_voice))
        }
    }
}
