/*
 * Builds the Compose screen for one archived recording: its editable transcript, audio playback,
 * undo and redo, copy, share, export and a feedback panel. ArchiveDetailScreenRoute logs a screen
 * view and passes a Hilt view model to ArchiveDetailScreen. ArchiveDetailScreen holds the screen
 * state (conversion flags, bottom-sheet state, keyboard visibility and snackbars) and turns
 * view-model calls into callbacks. ArchiveDetailContent lays out the scaffold, modal sheet and
 * feedback panel only from the values and lambdas it receives. Export is a chain of flags: a click
 * sets a converting flag, an effect runs the conversion and sets a converted flag, and a second
 * effect hides the sheet, shares the file and clears that flag.
 */
package archive.detail

import android.Manifest
import android.content.Context
import android.os.Build
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Slider
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import analytics.ArchiveAnalytics
import app.analytics.LocalEventHandler
import ai.ralrevia.app.R
import components.OnLifecycleEvent
import events.ScreenViewEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui.screen.VoicePlayer as AudioPlayer
import sharing.rememberShareState
import theme.ColorBottomBar
import app.theme.AppColors
import theme.ColorFeedbackBackground
import theme.ColorToolbarScrolled
import util.formatDuration

/**
 * Owns the screen state and wires view-model calls into ArchiveDetailContent's callbacks. The
 * export flags are rememberSaveable, so a running export, or one that has finished but is not yet
 * shared, survives a configuration change.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ArchiveDetailScreen(
    viewModel: ArchiveDetailViewModel,
    id: String,
    onBackPressed: () -> Unit,
    navigateBack: () -> Unit
) {
    // Runs on every recomposition of this function, so the view model's archiveId always holds the
    // id this screen was opened with.
    viewModel.archiveId.value = id
    // One host is shared by the scaffold, the callbacks and the view model's message flow, so
    // every message shows in the same place.
    val snackbarHostState = remember { SnackbarHostState() }
    val scrollState = rememberScrollState()
    val scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState)
    val shareState = rememberShareState()
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    val view = LocalView.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val clipboardManager = LocalClipboardManager.current
    val eventHandler = LocalEventHandler.current

    // The PDF and Word flags form two independent converting/converted pairs; each pair drives its
    // own pair of LaunchedEffects below.
    var isWordConverting by rememberSaveable { mutableStateOf(false) }
    var isPdfConverting by rememberSaveable { mutableStateOf(false) }
    var isPdfConverted by rememberSaveable { mutableStateOf(false) }
    var isWordConverted by rememberSaveable { mutableStateOf(false) }
    // Written only by the effect keyed on sheetState.currentValue, then passed down to the sheet
    // content.
    var isSheetExpanded by rememberSaveable { mutableStateOf(false) }

    // the sheet can't be moved while a conversion is running
    val sheetState = rememberModalBottomSheetState(
        confirmValueChange = { !(isPdfConverting || isWordConverting) }
    )
    // The collected file can be null, so every read below uses ?. and falls back to an empty title
    // or false.
    val archiveFile = viewModel.archiveFile.collectAsState()
    // Plain remember rather than saveable, because the layout listener recomputes this value on
    // every layout pass.
    val isKeyboardVisible = remember { mutableStateOf(false) }

    // Used only on devices below Q. If the permission is granted, the audio is saved. If it is
    // denied, a coroutine hides the sheet and then shows a snackbar, because both calls suspend.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            viewModel.saveAudioFile(context, archiveFile.value)
        } else {
            // The sheet is hidden first because the scaffold leaves out its snackbar host while
            // the sheet is visible, so a message shown over the open sheet would stay out of view.
            coroutineScope.launch {
                sheetState.hide()
                snackbarHostState.showSnackbar(context.getString(R.string.msg_permission_required))
            }
        }
    }

    // Enabled only while the sheet is hidden. While the sheet is visible, this handler is off and
    // the sheet is built with shouldDismissOnBackPress set to false.
    BackHandler(enabled = !sheetState.isVisible) {
        focusManager.clearFocus()
        onBackPressed()
    }

    // Keyed on the flag, so setting isPdfConverting to true starts the conversion here. Setting
    // the key to false restarts the effect, and Compose cancels the earlier coroutine. Example:
    // PDF click sets the flag to true, convertToPdf returns true, isPdfConverted becomes true and
    // isPdfConverting becomes false, which wakes the sharing effect.
    LaunchedEffect(isPdfConverting) {
        if (isPdfConverting) {
            isPdfConverted = viewModel.convertToPdf(context, archiveFile.value)
            isPdfConverting = false
        }
    }

    // Same pattern for Word. Both onWordClick and onPdfClick clear earlier converted files before
    // setting their flag.
    LaunchedEffect(isWordConverting) {
        if (isWordConverting) {
            isWordConverted = viewModel.convertToWord(context, archiveFile.value)
            isWordConverting = false
        }
    }

    // Runs once a PDF conversion has reported success. The flag is reset to false at the end so
    // that the next success is a key change again; otherwise a second export would not rerun this
    // effect.
    LaunchedEffect(isPdfConverted) {
        if (isPdfConverted) {
            sheetState.hide()
            shareState.shareFile(viewModel.pdfFile.value)
            isPdfConverted = false
        }
    }

    // The Word counterpart, which shares viewModel.wordFile.
    LaunchedEffect(isWordConverted) {
        if (isWordConverted) {
            sheetState.hide()
            shareState.shareFile(viewModel.wordFile.value)
            isWordConverted = false
        }
    }

    // Runs each time the sheet settles on a new value. Whenever the sheet ends up Hidden, whether
    // by dismiss, drag or hide(), the sheet type is reset, so the next show uses the type its
    // caller sets first.
    LaunchedEffect(sheetState.currentValue) {
        isSheetExpanded = sheetState.currentValue == SheetValue.Expanded
        if (sheetState.currentValue == SheetValue.Hidden) {
            viewModel.resetBottomSheetType()
        }
    }

    // Collects the view model's messages for as long as the screen is composed. Each message gets
    // its own coroutine because showSnackbar suspends until the snackbar is dismissed, and
    // awaiting it inline would hold up the next message.
    LaunchedEffect(Unit) {
        viewModel.uiViewState.collect { message ->
            coroutineScope.launch { snackbarHostState.showSnackbar(message) }
        }
    }

    // Keyed on context, so the player is released when the screen leaves composition or the
    // context changes.
    DisposableEffect(context) {
        onDispose { viewModel.releasePlayer() }
    }

    // tracks whether the soft keyboard is shown
    DisposableEffect(Unit) {
        // On every global layout pass, asks whether the IME inset is visible. Missing root insets
        // count as hidden. The result hides the bottom buttons and lifts the snackbar.
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            isKeyboardVisible.value = ViewCompat.getRootWindowInsets(view)
                ?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
        // Removing the listener on dispose stops the view from writing into this state after the
        // screen is gone.
        onDispose { view.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
    }

    // Recreated whenever the file object changes. A null file counts as unprocessed, and likewise
    // as not needing feedback.
    val isFileProcessed = remember(archiveFile.value) {
        derivedStateOf { archiveFile.value?.isProcessed == true }
    }
    // The feedback panel shows only when the file is processed and this flag is also true.
    val isFeedbackRequired = remember(archiveFile.value) {
        derivedStateOf { archiveFile.value?.isFeedbackRequired == true }
    }

    // historyIndex points into textHistory. Undo is enabled above index 0, and redo while entries
    // remain after the index. Example: 3 entries at index 2 gives canUndo true and canRedo false,
    // since 3 - 1 > 2 is false.
    val historyIndex = viewModel.historyIndex

    ArchiveDetailContent(
        snackbarHostState = snackbarHostState,
        coroutineScope = coroutineScope,
        scaffoldState = scaffoldState,
        scrollState = scrollState,
        sheetState = sheetState,
        bottomSheetType = viewModel.bottomSheetType.value,
        title = archiveFile.value?.title ?: "",
        canUndo = historyIndex.intValue > 0,
        canRedo = viewModel.textHistory.size - 1 > historyIndex.intValue,
        isKeyboardVisible = isKeyboardVisible.value,
        text = viewModel.editedText.value,
        player = viewModel.player,
        isAudioAvailable = viewModel.isAudioAvailable.value,
        isConverting = isWordConverting || isPdfConverting,
        isSheetExpanded = isSheetExpanded,
        id = id,
        isFeedbackVisible = isFileProcessed.value && isFeedbackRequired.value,
        sendFeedback = { liked -> viewModel.sendFeedback(archiveFile.value, liked) },
        onCloseFeedbackClick = { viewModel.hideFeedback() },
        onUndoClick = {
            keyboardController?.hide()
            viewModel.undo()
        },
        onRedoClick = {
            keyboardController?.hide()
            viewModel.redo()
        },
        onBackClick = { navigateBack() },
        changeBottomSheetType = { viewModel.changeBottomSheetType(it) },
        onCopyClick = {
            eventHandler.specialEvent(ArchiveAnalytics.copyText)
            clipboardManager.setText(AnnotatedString(viewModel.editedText.value))
            coroutineScope.launch {
                // The text is copied to the clipboard before this message appears, and an
                // analytics event is recorded first.
                snackbarHostState.showSnackbar(context.getString(R.string.msg_text_copied))
            }
        },
        onTextChange = { viewModel.onTextChange(it) },
        onPdfConvertingChange = { isPdfConverting = it },
        onWordConvertingChange = { isWordConverting = it },
        onDeleteClick = {
            eventHandler.specialEvent(ArchiveAnalytics.deleteFile)
            viewModel.removeFile()
            navigateBack()
        },
        onRenameClick = { newTitle -> viewModel.renameFile(newTitle) },
        onPdfClick = {
            viewModel.clearConvertedFiles()
            isPdfConverting = true
        },
        onWordClick = {
            viewModel.clearConvertedFiles()
            isWordConverting = true
        },
        onShareTxtClick = {
            shareState.shareText(viewModel.editedText.value, archiveFile.value?.title)
        },
        onSaveAudioClick = {
            eventHandler.specialEvent(ArchiveAnalytics.saveAudio)
            // older Android versions need the storage permission to write to shared storage
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                // Nothing is saved here; permissionLauncher's callback either saves the audio or
                // shows the permission message.
                permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            } else {
                // From Q onward no permission is asked. The save is started, then the sheet is
                // hidden and the saved message shown, in that order.
                viewModel.saveAudioFile(context, archiveFile.value)
                coroutineScope.launch {
                    sheetState.hide()
                    snackbarHostState.showSnackbar(context.getString(R.string.msg_file_saved))
                }
            }
        }
    )
}

/**
 * Navigation entry point. The system back action uses navigateUp, while the back arrow and delete
 * use popBackStack.
 */
@Composable
fun ArchiveDetailScreenRoute(
    navController: NavController,
    id: String,
    title: String
) {
    val eventHandler = LocalEventHandler.current

    // With a Unit key, the screen view is sent once while this route stays composed, not on every
    // recomposition. It carries the id and title as item parameters.
    LaunchedEffect(Unit) {
        eventHandler.screenViewEvent(
            ScreenViewEvent(
                "Quanomex Archive Detail",
                "ArchiveDetailScreen",
                "item_id" to id,
                "item_name" to title
            )
        )
    }

    ArchiveDetailScreen(
        viewModel = hiltViewModel(),
        id = id,
        onBackPressed = { navController.navigateUp() },
        navigateBack = { navController.popBackStack() }
    )
}

/**
 * Holds none of the screen's data itself; it only remembers coroutine scopes and a toast
 * reference. Showing the sheet always sets its type through changeBottomSheetType first, so the
 * sheet opens with the right content.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ArchiveDetailContent(
    snackbarHostState: SnackbarHostState,
    coroutineScope: CoroutineScope,
    scaffoldState: ScaffoldState,
    scrollState: ScrollState,
    sheetState: SheetState,
    bottomSheetType: ArchiveDetailBottomSheetType,
    title: String,
    canUndo: Boolean,
    canRedo: Boolean,
    isKeyboardVisible: Boolean,
    text: String,
    player: AudioPlayer,
    isAudioAvailable: Boolean,
    isConverting: Boolean,
    isSheetExpanded: Boolean,
    id: String,
    isFeedbackVisible: Boolean,
    sendFeedback: (Boolean) -> Unit,
    onCloseFeedbackClick: () -> Unit,
    onUndoClick: () -> Unit,
    onRedoClick: () -> Unit,
    onBackClick: () -> Unit,
    changeBottomSheetType: (ArchiveDetailBottomSheetType) -> Unit,
    onCopyClick: () -> Unit,
    onTextChange: (String) -> Unit,
    onPdfConvertingChange: (Boolean) -> Unit,
    onWordConvertingChange: (Boolean) -> Unit,
    onDeleteClick: () -> Unit,
    onRenameClick: (String) -> Unit,
    onPdfClick: () -> Unit,
    onWordClick: () -> Unit,
    onShareTxtClick: () -> Unit,
    onSaveAudioClick: () -> Unit
) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    val eventHandler = LocalEventHandler.current

    // The top bar's menu button and the bottom bar's share button each set a sheet type and then
    // call show(). The scroll value passed to the top bar and header comes from the same
    // scrollState the text field scrolls.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        scaffoldState = scaffoldState,
        topBar = {
            val scope = rememberCoroutineScope()
            ArchiveDetailInfoItem(
                title = title,
                canUndo = canUndo,
                canRedo = canRedo,
                onUndoClick = onUndoClick,
                onRedoClick = onRedoClick,
                onBackClick = onBackClick,
                onMenuClick = {
                    changeBottomSheetType(ArchiveDetailBottomSheetType.Menu)
                    scope.launch { sheetState.show() }
                },
                scrollValue = scrollState.value
            )
        },
        bottomBar = {
            if (!isKeyboardVisible) {
                // This scope lives inside the bottom bar, so it is dropped whenever the keyboard
                // hides the bar. Share also logs an analytics event with the item id.
                val scope = rememberCoroutineScope()
                ArchiveDetailButtonRow(
                    onShareClick = {
                        eventHandler.specialEvent(ArchiveAnalytics.share(id))
                        changeBottomSheetType(ArchiveDetailBottomSheetType.Share)
                        scope.launch { sheetState.show() }
                    },
                    onCopyClick = onCopyClick
                )
            }
        },
        snackbarHost = { hostState ->
            if (!sheetState.isVisible) {
                // The host is absent while the sheet is visible, and it is padded above the
                // keyboard when the keyboard is up.
                SnackbarHost(
                    hostState = hostState,
                    modifier = if (isKeyboardVisible) Modifier.imePadding() else Modifier
                )
            }
        }
    ) { paddingValues ->
        ArchiveDetailColumn(
            paddingValues = paddingValues,
            text = text,
            onTextChange = onTextChange,
            player = player,
            scrollState = scrollState,
            scrollValue = scrollState.value,
            isAudioAvailable = isAudioAvailable,
            onAudioUnavailable = {
                coroutineScope.launch {
                    // Reached from the header's play button when no audio is available.
                    snackbarHostState.showSnackbar(context.getString(R.string.msg_audio_not_available))
                }
            }
        )
    }

    // The sheet is composed only while sheetState reports it visible, which the show() calls in
    // the bar callbacks switch on.
    if (sheetState.isVisible) {
        // Lets onDismissRequest read the latest sheet type even though the lambda was created in
        // an earlier composition.
        val currentSheetType by rememberUpdatedState(bottomSheetType)
        // Holds the wait toast inside this composition so that a new dismiss attempt cancels the
        // previous toast before showing another.
        var toast: Toast? = null
        // Dismissing the Share sheet during a conversion only shows a wait toast. Any other
        // dismissal sets both converting flags to false, which restarts the converting effects, so
        // Compose cancels their coroutines.
        ModalBottomSheet(
            onDismissRequest = {
                if (isConverting && currentSheetType == ArchiveDetailBottomSheetType.Share) {
                    toast?.cancel()
                    toast = Toast.makeText(context, R.string.msg_wait_for_convert, Toast.LENGTH_SHORT)
                    toast?.show()
                } else {
                    onPdfConvertingChange(false)
                    onWordConvertingChange(false)
                }
            },
            sheetState = sheetState,
            properties = ModalBottomSheetProperties(shouldDismissOnBackPress = false)
        ) {
            // The content shown depends on sheetType. isConverting and isSheetExpanded are passed
            // through so the content can reflect the export state and the sheet height.
            ArchiveDetailBottomSheet(
                sheetType = bottomSheetType,
                focusManager = focusManager,
                onSaveAudioClick = onSaveAudioClick,
                onDeleteClick = onDeleteClick,
                isSheetExpanded = isSheetExpanded,
                onRenameClick = onRenameClick,
                isConverting = isConverting,
                onPdfClick = onPdfClick,
                onWordClick = onWordClick,
                onShareTxtClick = onShareTxtClick,
                changeBottomSheetType = changeBottomSheetType,
                sheetState = sheetState,
                context = context
            )
        }
    }

    // Like and dislike both send feedback and then show the same confirmation message. Close only
    // calls onCloseFeedbackClick.
    if (isFeedbackVisible) {
        ArchiveDetailNavigation(
            modifier = Modifier.padding(bottom = 0.dp),
            onLikeClick = {
                sendFeedback(true)
                coroutineScope.launch {
                    snackbarHostState.showSnackbar(context.getString(R.string.msg_feedback_sent))
                }
            },
            onDislikeClick = {
                sendFeedback(false)
                coroutineScope.launch {
                    snackbarHostState.showSnackbar(context.getString(R.string.msg_feedback_sent))
                }
            },
            onCloseClick = onCloseFeedbackClick
        )
    }
}

/**
 * Stacks the player header above the editable text. The text field scrolls with the shared
 * scrollState, whose value also recolours the header and top bar.
 */
@Composable
fun ArchiveDetailColumn(
    paddingValues: PaddingValues,
    modifier: Modifier = Modifier,
    text: String,
    onTextChange: (String) -> Unit,
    player: AudioPlayer,
    scrollState: ScrollState,
    scrollValue: Int,
    isAudioAvailable: Boolean,
    onAudioUnavailable: () -> Unit
) {
    Column(
        modifier = modifier.padding(paddingValues)
    ) {
        ArchiveDetailHeader(
            player = player,
            scrollValue = scrollValue,
            isAudioAvailable = isAudioAvailable,
            onAudioUnavailable = onAudioUnavailable
        )
        // Every edit goes to onTextChange, and the shown value comes back in as text, so the field
        // displays only what the caller passes back.
        TextField(
            value = text,
            onValueChange = { onTextChange(it) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp, 10.dp)
                .verticalScroll(scrollState),
            textStyle = MaterialTheme.typography.body1,
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color.Transparent,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent
            )
        )
    }
}

/**
 * Two equal-weight buttons. IntrinsicSize.Min with fillMaxHeight gives both buttons the height of
 * the taller one, for example when one label wraps.
 */
@Composable
fun ArchiveDetailButtonRow(
    modifier: Modifier = Modifier,
    onShareClick: () -> Unit,
    onCopyClick: () -> Unit
) {
    Row(
        modifier = modifier
            .navigationBarsPadding()
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .padding(20.dp)
            .background(ColorBottomBar)
    ) {
        Button(
            onClick = { onCopyClick() },
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = AppColors.ButtonBackground,
                contentColor = AppColors.ButtonContent
            ),
            contentPadding = PaddingValues(start = 10.dp, top = 16.dp, end = 10.dp, bottom = 16.dp)
        ) {
            Text(text = stringResource(R.string.lbl_copy))
        }
        Spacer(Modifier.size(16.dp))
        Button(
            onClick = { onShareClick() },
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = AppColors.ButtonBackground,
                contentColor = AppColors.ButtonContent
            ),
            contentPadding = PaddingValues(start = 10.dp, top = 16.dp, end = 10.dp, bottom = 16.dp)
        ) {
            Text(text = stringResource(R.string.lbl_share))
        }
    }
}

/**
 * Top bar with back, a one-line title, redo, undo and menu, with redo placed before undo. The redo
 * and undo buttons are disabled from canRedo and canUndo.
 */
@Composable
fun ArchiveDetailInfoItem(
    modifier: Modifier = Modifier,
    title: String,
    canUndo: Boolean,
    canRedo: Boolean,
    onUndoClick: () -> Unit,
    onRedoClick: () -> Unit,
    onBackClick: () -> Unit,
    onMenuClick: () -> Unit,
    scrollValue: Int
) {
    // the bar gets its own color once the text is scrolled
    val backgroundColor = if (scrollValue > 0) ColorToolbarScrolled else MaterialTheme.colors.background
    // The title takes the leftover width with weight(1f), so the icons keep their size and a long
    // title is cut off with an ellipsis.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = { onBackClick() }) {
            Icon(painter = painterResource(R.drawable.ic_arrow_back), contentDescription = null)
        }
        Spacer(Modifier.size(8.dp))
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = AppColors.TitleText,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.subtitle2
        )
        Spacer(Modifier.size(8.dp))
        IconButton(onClick = { onRedoClick() }, enabled = canRedo) {
            Icon(painter = painterResource(R.drawable.ic_redo), contentDescription = null)
        }
        IconButton(onClick = { onUndoClick() }, enabled = canUndo) {
            Icon(painter = painterResource(R.drawable.ic_undo), contentDescription = null)
        }
        IconButton(onClick = { onMenuClick() }) {
            Icon(painter = painterResource(R.drawable.ic_more), contentDescription = null)
        }
    }
}

/**
 * Feedback card placed at the vertical centre of the end edge of the space it fills. Only its
 * top-start and bottom-end corners are rounded.
 */
@Composable
fun ArchiveDetailNavigation(
    modifier: Modifier,
    onLikeClick: () -> Unit,
    onDislikeClick: () -> Unit,
    onCloseClick: () -> Unit
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.CenterEnd
    ) {
        Box(
            modifier = Modifier
                .wrapContentSize()
                .clip(RoundedCornerShape(topStart = 12.dp, bottomEnd = 12.dp))
                .background(ColorFeedbackBackground),
            contentAlignment = Alignment.CenterEnd
        ) {
            Column(
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The close button is aligned to the start of the column, while the like and
                // dislike buttons stay centred.
                IconButton(
                    onClick = onCloseClick,
                    modifier = Modifier
                        .align(Alignment.Start)
                        .padding(4.dp)
                ) {
                    Icon(painter = painterResource(R.drawable.ic_close), contentDescription = null)
                }
                IconButton(onClick = onLikeClick) {
                    Icon(painter = painterResource(R.drawable.ic_like), contentDescription = null)
                }
                Divider(
                    modifier = Modifier
                        .width(40.dp)
                        .padding(horizontal = 4.dp),
                    color = AppColors.Divider,
                    thickness = 1.dp
                )
                IconButton(onClick = onDislikeClick) {
                    Icon(painter = painterResource(R.drawable.ic_dislike), contentDescription = null)
                }
            }
        }
    }
}

/**
 * Player header showing elapsed time, a seek slider and a play/pause button, recoloured the same
 * way as the top bar once the text is scrolled.
 */
@Composable
fun ArchiveDetailHeader(
    modifier: Modifier = Modifier,
    player: AudioPlayer,
    scrollValue: Int,
    isAudioAvailable: Boolean,
    onAudioUnavailable: () -> Unit
) {
    val backgroundColor = if (scrollValue > 0) ColorToolbarScrolled else MaterialTheme.colors.background

    // Pauses playback when the lifecycle pauses, but only if the player is playing.
    OnLifecycleEvent(
        onPause = {
            if (player.isPlaying.value) {
                player.pause()
            }
        }
    )

    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .padding(24.dp, 16.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.End
        ) {
            // Shows the player's current position through formatDuration, followed by a dash
            // separator.
            Text(
                text = formatDuration(player.position.intValue),
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.caption
            )
            Text(
                text = "-",
                modifier = Modifier.padding(end = 12.dp),
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.caption
            )
        }
        Spacer(Modifier.size(12.dp))
        // the slider always runs left to right
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            // The slider runs from 0 to the player's duration and follows the player's position. A
            // drag passes the value divided by 1000 to seekTo; for example, 5000 becomes 5.0.
            Slider(
                // the slider takes the width the time leaves it, not the whole row's
                modifier = Modifier.weight(1f),
                value = player.position.intValue.toFloat(),
                onValueChange = { player.seekTo(it / 1000f) },
                valueRange = 0f..player.duration.intValue.toFloat()
            )
        }
        Spacer(Modifier.size(12.dp))
        // When audio is unavailable, the button leaves the player untouched and only asks the
        // caller to report it. Otherwise it toggles between play and pause.
        IconButton(
            onClick = {
                if (isAudioAvailable) {
                    if (player.isPlaying.value) player.pause() else player.play()
                } else {
                    onAudioUnavailable()
                }
            },
            modifier = Modifier.size(46.dp)
        ) {
            // The icon follows isPlaying, so it switches between pause and play as the player's
            // state changes.
            Icon(
                painter = painterResource(
                    if (player.isPlaying.value) R.drawable.ic_pause else R.drawable.ic_play
                ),
                contentDescription = null
            )
        }
    }
}
