/*
 * Builds a Compose screen where the user types text, steps through edit history with undo and
 * redo, picks a speaker in a bottom sheet and starts a conversion or a file upload.
 * TalravioFileCreationScreenRoute logs a screen view, handles onboarding and passes a Hilt view
 * model to TalravioFileCreationScreen. That function reads the view model's state into plain
 * values and wraps its methods as callbacks. TalravioFileCreationContent holds no state of its
 * own: it lays out ActionButtons, SpeakerRow and UploadButton in a Scaffold and overlays the
 * bottom sheet while the sheet state is visible. Snackbar messages travel from the view model
 * through one SnackbarHostState shared with the Scaffold.
 */
package app.talravio.filecreation

import ai.ralrevia.app.R
import app.analytics.LocalEventHandler
import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Redo
import androidx.compose.material.icons.filled.Undo
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import balloon.ArrowOffset
import bottomsheet.ViraBottomSheet
import bottomsheet.ViraBottomSheetState
import bottomsheet.rememberViraBottomSheetState
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import common.UiIdle
import common.UiLoading
import common.ViraBalloon
import app.ui3.rememberOnboardingHelper
import events.ScreenViewEvent
import app.theme.AppColors
import theme.counterText
import ai.ralrevia.app.features.talravio.ui.file_creation.TalravioFileCreationViewModel
import app.files2.Speaker as SpeakerItem

/**
 * Turns view model state into the flags and callbacks the content needs. Undo and redo clear focus
 * and hide the keyboard before changing the text, and upload clears focus before opening the
 * sheet.
 */
@Composable
fun TalravioFileCreationScreen(
    viewModel: TalravioFileCreationViewModel,
    onNavigateUp: () -> Unit,
    onPopBack: () -> Unit,
    navigator: NavController,
) {
    val context = LocalContext.current
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val coroutineScope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current
    val snackbarHostState = remember { SnackbarHostState() }
    val scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState)
    // Until the flow emits, requestState is UiIdle, so the first frame shows the label and not the
    // loading animation; collection follows the lifecycle and pauses while the screen is below
    // STARTED.
    val requestState by viewModel.requestState.collectAsStateWithLifecycle(initialValue = UiIdle)
    val selectedSpeaker = viewModel.selectedSpeaker
    // GetContent hands back a null uri when the picker is cancelled, and that value goes to
    // onFileSelected unchanged.
    val fileLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        viewModel.onFileSelected(context, uri, coroutineScope)
    }
    // Declared after fileLauncher because it passes that launcher to onPermissionResult, which
    // lets the view model open the picker from inside the permission result.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        viewModel.onPermissionResult(isGranted, context, fileLauncher, snackbarHostState, coroutineScope)
    }
    val sheetState = rememberViraBottomSheetState()
    // Saved across configuration changes and starts hidden; it changes only through
    // shouldShowUploadTooltipAction and onTooltipDismiss.
    var showUploadTooltip by rememberSaveable { mutableStateOf(false) }
    val eventHandler = LocalEventHandler.current
    val isFocusRequested = viewModel.isFocusRequested

    // Keyed on Unit, so the collector starts once per composition; showSnackbar suspends until the
    // current snackbar is gone, so queued messages are shown one at a time.
    LaunchedEffect(Unit) {
        viewModel.snackbarMessages.collect { snackbarHostState.showSnackbar(it) }
    }

    val historyIndex = viewModel.historyIndex
    // Worked example: with three history entries and index 2, canUndo is true and canRedo is false
    // because 3 - 1 = 2 is not greater than 2; at index 0 only redo is possible; with an empty
    // history, -1 > 0 gives canRedo false.
    val canUndo = historyIndex.intValue > 0
    val canRedo = viewModel.textHistory.size - 1 > historyIndex.intValue
    val isLoading = requestState is UiLoading
    val text = viewModel.text
    // Text holding only spaces still counts as non-empty, and the button stays disabled while a
    // request is loading.
    val isConvertEnabled = text.value.isNotEmpty() && requestState !is UiLoading

    // The .value reads happen here, so a change to any of these states recomposes this function;
    // uploadFileAction reads selectedSpeaker.value only when it is invoked, which gives the
    // speaker current at click time.
    TalravioFileCreationContent(
        scaffoldState = scaffoldState,
        focusRequester = focusRequester,
        sheetState = sheetState,
        isConvertEnabled = isConvertEnabled,
        isLoading = isLoading,
        canUndo = canUndo,
        canRedo = canRedo,
        showUploadTooltip = showUploadTooltip,
        isFocusRequested = isFocusRequested.value,
        text = text.value,
        selectedSpeaker = selectedSpeaker.value,
        statuses = viewModel.speakerStatuses.value,
        onItemClick = { viewModel.selectSpeaker(it) },
        selectedSheet = viewModel.selectedSheet.value,
        onTooltipDismiss = {
            showUploadTooltip = false
            viewModel.onTooltipDismissed()
            focusRequester.requestFocus()
        },
        onClick = { viewModel.onConvertClick(eventHandler, keyboardController, sheetState) },
        onUndoClick = {
            focusManager.clearFocus()
            keyboardController?.hide()
            viewModel.undo()
        },
        onPlayClick = { viewModel.playSpeakerSample() },
        onRedoClick = {
            focusManager.clearFocus()
            keyboardController?.hide()
            viewModel.redo()
        },
        onBackAction = onNavigateUp,
        uploadAction = {
            focusManager.clearFocus()
            viewModel.onUploadClick(eventHandler, sheetState)
        },
        onOpenFile = { viewModel.onOpenFileClick(context, sheetState, fileLauncher, permissionLauncher) },
        resetPlayer = { viewModel.resetPlayer() },
        onTextChange = { viewModel.onTextChange(it) },
        shouldShowUploadTooltipAction = { showUploadTooltip = it },
        uploadFileAction = { viewModel.uploadFile(eventHandler, selectedSpeaker.value, navigator, onPopBack) }
    )
}

/**
 * Entry point used by navigation, which connects the NavController's navigateUp and popBackStack
 * to the screen's callbacks.
 */
@Composable
fun TalravioFileCreationScreenRoute(
    navController: NavController,
) {
    val eventHandler = LocalEventHandler.current
    val onboardingHelper = rememberOnboardingHelper("talravioOnboardingCompleted")
    // Keyed on Unit, so the screen view is logged once each time this route enters composition and
    // not on every recomposition.
    LaunchedEffect(Unit) {
        eventHandler.screenViewEvent(ScreenViewEvent("Talravio New Voice", "TalravioFileCreationScreen"))
    }
    // receive() suspends until the onboarding helper sends a value, and the shown flag is stored
    // only when that value is true.
    LaunchedEffect(Unit) {
        if (onboardingHelper.events.receive()) {
            onboardingHelper.setOnboardingIsShown()
        }
    }

    // hiltViewModel() resolves the view model from the current ViewModelStoreOwner, so it outlives
    // recompositions of this route.
    TalravioFileCreationScreen(
        viewModel = hiltViewModel(),
        onNavigateUp = navController::navigateUp,
        onPopBack = navController::popBackStack,
        navigator = navController
    )
}

/**
 * Every value arrives as a parameter and every action leaves through a callback, so previews and
 * tests can drive this function without a view model.
 */
@Composable
fun TalravioFileCreationContent(
    scaffoldState: ScaffoldState,
    focusRequester: FocusRequester,
    sheetState: ViraBottomSheetState,
    isConvertEnabled: Boolean,
    isLoading: Boolean,
    canUndo: Boolean,
    canRedo: Boolean,
    showUploadTooltip: Boolean,
    isFocusRequested: Boolean,
    text: String,
    selectedSpeaker: SpeakerItem,
    statuses: Map<SpeakerItem, SpeakerStatus>,
    onItemClick: (SpeakerItem) -> Unit,
    selectedSheet: CreationSheet,
    onTooltipDismiss: () -> Unit,
    onClick: () -> Unit,
    onUndoClick: () -> Unit,
    onPlayClick: () -> Unit,
    onRedoClick: () -> Unit,
    onBackAction: () -> Unit,
    uploadAction: () -> Unit,
    onOpenFile: () -> Unit,
    resetPlayer: () -> Unit,
    onTextChange: (String) -> Unit,
    shouldShowUploadTooltipAction: (Boolean) -> Unit,
    uploadFileAction: () -> Unit,
) {
    val context = LocalContext.current
    // The Scaffold's SnackbarHost gets the SnackbarHostState that sits inside scaffoldState, which
    // is the same instance the screen feeds with view model messages.
    Scaffold(
        scaffoldState = scaffoldState,
        snackbarHost = { SnackbarHost(it) },
        backgroundColor = AppColors.Background
    ) { padding ->
        // Keyed on the flag's value, so focus is requested each time it turns true; switching back to
        // false re-runs the effect but does nothing.
        // Here in the Scaffold's body, where the text field is, it starts once the field is attached.
        LaunchedEffect(isFocusRequested) {
            if (isFocusRequested) {
                focusRequester.requestFocus()
            }
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.Background)
                .padding(padding)
        ) {
            ActionButtons(
                canUndo = canUndo,
                canRedo = canRedo,
                showUploadTooltip = showUploadTooltip,
                onUndoClick = onUndoClick,
                onRedoClick = onRedoClick,
                onBackClick = { onBackAction() },
                onUploadClick = uploadAction,
                onTooltipDismiss = onTooltipDismiss
            )
            // isSelected is true only while focus is requested and the tooltip is hidden;
            // onTrackClick sets tooltip visibility to the current isFocusRequested value, so a tap
            // shows the tooltip only while focus is requested.
            SpeakerRow(
                name2 = text,
                speakers = focusRequester,
                isSelected = isFocusRequested && !showUploadTooltip,
                onSpeakerClick = { onTextChange(it) },
                onTrackClick = { shouldShowUploadTooltipAction(isFocusRequested) },
                modifier = Modifier.weight(1f)
            )
            // isLoading goes into the parameter named isVisible, so the loading animation replaces
            // the button label while a request is running.
            UploadButton(isEnabled = isConvertEnabled, isVisible = isLoading, onUploadClick = onClick)
        }
    }
    // The sheet is composed only while visible; Crossfade fades between sheet contents each time
    // selectedSheet changes to another CreationSheet value.
    if (sheetState.isVisible) {
        ViraBottomSheet(sheetState = sheetState) {
            Crossfade(targetState = selectedSheet) { sheet ->
                CreationSheetContent(
                    sheet = sheet,
                    statuses = statuses,
                    selectedSpeaker = selectedSpeaker,
                    onItemClick = onItemClick,
                    onPlayClick = onPlayClick,
                    resetPlayer = resetPlayer,
                    uploadFileAction = uploadFileAction,
                    onOpenFile = onOpenFile,
                    sheetState = sheetState,
                    context = context
                )
            }
        }
    }
}

/**
 * Shows the editable text field with a character counter overlaid at the bottom end. A tap
 * anywhere in the box, even below the field, focuses the field and shows the keyboard, with no
 * ripple because indication is null.
 */
@Composable
fun SpeakerRow(
    name2: String,
    speakers: FocusRequester,
    isSelected: Boolean,
    onSpeakerClick: (String) -> Unit,
    onTrackClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val coroutineScope = rememberCoroutineScope()
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clickable(interactionSource = null, indication = null) {
                speakers.requestFocus()
                keyboardController?.show()
            }
    ) {
        // The 52dp spacer after the field reserves room below it, so once the text grows toward
        // the bottom of the box it stays clear of the counter.
        Column(modifier = Modifier.fillMaxSize()) {
            // Each edit is passed up through onSpeakerClick, which the content maps to
            // onTextChange, and the field shows only the value that comes back as name2.
            TextField(
                value = name2,
                onValueChange = { onSpeakerClick(it) },
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(speakers),
                textStyle = MaterialTheme.typography.body1,
                placeholder = {
                    TextFieldPlaceholder(
                        onUploadClick = onTrackClick,
                        isUploadVisible = isSelected,
                        coroutineScope = coroutineScope
                    )
                },
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent
                )
            )
            Spacer(modifier = Modifier.height(52.dp))
        }
        // The empty detectTapGestures handler consumes taps on the counter, so they never reach
        // the box's clickable and do not open the keyboard.
        Row(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .background(AppColors.Surface, RoundedCornerShape(12.dp))
                .padding(12.dp)
                .pointerInput(Unit) { detectTapGestures { } }
        ) {
            CompositionLocalProvider(LocalTextStyle provides MaterialTheme.typography.counterText) {
                // String.length counts UTF-16 units, so a character outside the Basic Multilingual
                // Plane, such as many emoji, adds 2.
                Text(text = name2.length.toString())
            }
        }
    }
}

/**
 * isVisible means loading here: the button shows the animation in place of its label.
 */
@Composable
fun UploadButton(
    isEnabled: Boolean,
    isVisible: Boolean,
    onUploadClick: () -> Unit
){
    val density = LocalDensity.current
    // Height of the label, reused to size the loading animation
    val textHeight = rememberSaveable { mutableIntStateOf(0) }
    // The disabled color is the grey surface blend only when the button is disabled and not
    // loading. During loading the button is disabled but keeps AppColors.Primary, so the animation
    // sits on the normal color.
    Button(
        onClick = { onUploadClick() },
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        enabled = isEnabled,
        colors = ButtonDefaults.buttonColors(
            disabledBackgroundColor = if (!isEnabled && !isVisible) {
                MaterialTheme.colors.onSurface.copy(alpha = 0.12f).compositeOver(MaterialTheme.colors.surface)
            } else {
                AppColors.Primary
            }
        ),
        contentPadding = PaddingValues(vertical = 12.dp)
    ) {
        if (isVisible) {
            // The animation size comes from the last measured label height in pixels, converted to
            // dp (for example, 48 px at density 2 gives 24 dp); if the label was never laid out,
            // the height is 0 and the animation gets no size.
            LoadingAnimation(modifier = Modifier.size(with(density) { textHeight.intValue.toDp() }))
        } else {
            Text(
                text = stringResource(R.string.create_speech),
                modifier = Modifier.onGloballyPositioned { textHeight.intValue = it.size.height },
                color = AppColors.onPrimary,
                style = MaterialTheme.typography.button
            )
        }
    }
}

/**
 * The composition is null until the raw resource has loaded, and nothing is drawn before then;
 * after that it loops without end.
 */
@Composable
fun LoadingAnimation(modifier: Modifier = Modifier) {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loading_animation))
    LottieAnimation(
        composition = composition,
        modifier = modifier,
        iterations = LottieConstants.IterateForever
    )
}


/**
 * Toolbar row in this order: back, title, upload icon inside a tooltip balloon, redo, undo. The
 * title takes the remaining width and cuts off with an ellipsis after one line.
 */
@Composable
fun ActionButtons(
    canUndo: Boolean,
    canRedo: Boolean,
    showUploadTooltip: Boolean,
    onUndoClick: () -> Unit,
    onRedoClick: () -> Unit,
    onBackClick: () -> Unit,
    onUploadClick: () -> Unit,
    onTooltipDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    val density = LocalDensity.current
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = { onBackClick() }) {
            Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
        }
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = stringResource(R.string.estimate_text_to_speech),
            modifier = Modifier.weight(1f),
            color = AppColors.Title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.subtitle2
        )
        // The arrow offset is 30dp converted to pixels with the current density. Dismissing the
        // balloon runs onTooltipDismiss, which in this screen hides the tooltip, tells the view
        // model, and requests focus for the text field again.
        ViraBalloon(
            text = stringResource(R.string.v2_tooltip_text_to_speech),
            onDismiss = { onTooltipDismiss() },
            horizontalPadding = 16,
            alignment = Alignment.End,
            arrowOffset = ArrowOffset(with(density) { 30.dp.toPx() })
        ) {
            UploadIconButton(onClick = onUploadClick, showTooltip = showUploadTooltip)
        }
        // Redo and undo are enabled from the history index flags worked out in
        // TalravioFileCreationScreen.
        IconButton(onClick = { onRedoClick() }, enabled = canRedo) {
            Icon(imageVector = Icons.Default.Redo, contentDescription = null)
        }
        IconButton(onClick = { onUndoClick() }, enabled = canUndo) {
            Icon(imageVector = Icons.Default.Undo, contentDescription = null)
        }
    }
}
