/*
 * Builds a chat screen that takes text or voice input, shows messages with a long-press context
 * menu, and overlays a settings bottom sheet and an attachment preview dialog. ViewModelEntry gets
 * the view models through Hilt and turns four callbacks into navigation. VoiceScreen collects the
 * view model's flows into Compose state and runs the side effects for scrolling, snackbars, sheet
 * requests and navigation. It owns the text field, list, scaffold and sheet state, and passes
 * plain values and callbacks down to ContentScaffold. ContentScaffold lays out the top bar, then
 * either MessageList or EmptyState, then the input panel. MessageList keeps the menu's open flag,
 * its selection and its offset, and ItemContextMenu draws the popup from them.
 */
package app.meltevex.chat

import android.Manifest
import androidx.navigation.NavHostController
import app.navigation3.Route
import app.meltevex.navigation.MeltevexScreenRoutes
import ai.ralrevia.app.R
import ai.ralrevia.app.features.meltevex.ui.chat.MeltevexChatViewModel as ChatViewModel
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.clearText
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.movableContentOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.Popup
import androidx.hilt.navigation.compose.hiltViewModel
import components.AppSnackbar
import app.config.ui.ConfigViewModel
import app.analytics.LocalEventHandler as LocalAppEvents
import app.ui.permission.rememberPermissionRequester
import helpers.rememberShareHelper
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import app.voice.model.Voice2VoiceConversationView as Attachment
import app.meltevex.chat.items.ChatListItem as ChatItem
import app.message.ChatMessageItem as ChatMessage
import app.chat.MessageRating as Reaction
import app.theme.AppColors
import tts.Voice
import tts.rememberSpeaker
import util.LifecycleEffect
import util.Recording
import util.ResultStore
import common.noRippleClickable

// Top bar with the menu button, the title, an animated action and the settings button.
@Composable
fun AnimatedBanner(
    visible: Boolean,
    onAction: () -> Unit,
    onSecondary: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth().padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = { onAction() }) {
            Icon(Icons.Default.Menu, contentDescription = null)
        }
        Spacer(Modifier.width(8.dp))
        Text(
            text = stringResource(R.string.voice_blocked_title),
            modifier = Modifier.weight(1f),
            color = AppColors.BannerText,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.subtitle2
        )
        // The add button slides in from above, starting at minus its own height, and slides back
        // up. Each move takes 300 ms after a 100 ms delay. Once hidden it is removed from the row,
        // so the weighted title widens to fill the space.
        AnimatedVisibility(
            visible = visible,
            enter = slideInVertically(animationSpec = tween(300, 100), initialOffsetY = { -it }),
            exit = slideOutVertically(animationSpec = tween(300, 100), targetOffsetY = { -it })
        ) {
            IconButton(onClick = onDismiss) {
                Icon(Icons.Default.Add, contentDescription = null)
            }
        }
        IconButton(onClick = { onSecondary() }) {
            Icon(Icons.Default.Settings, contentDescription = null)
        }
    }
}

/**
 * Holds the screen-level state and effects. The bottom sheet and the dialog are composed after the
 * Box holding the scaffold, so they draw over it. Every view model value reaches ContentScaffold
 * as a plain value or lambda.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VoiceScreen(
    viewModel: ChatViewModel,
    configViewModel: ConfigViewModel,
    onBack: () -> Unit,
    onOpen: () -> Unit,
    onLoad: () -> Unit,
    onNavigate: () -> Unit
) {
    val context = LocalContext.current
    val scaffoldState = rememberScaffoldState()
    val textFieldState = rememberTextFieldState()
    val scope = rememberCoroutineScope()

    // Saved across recreation. The voiceModeEnabled effect below overwrites it, and onVoiceToggle
    // flips it.
    val isVoiceMode = rememberSaveable { mutableStateOf(false) }

    // The view model is asked before every sheet state change. If onSheetValueChange returns
    // false, the sheet keeps its current value, so a swipe or dismiss can be refused there.
    val sheetState = rememberModalBottomSheetState(
        confirmValueChange = { viewModel.onSheetValueChange(it) }
    )
    val focusTrigger = remember { mutableIntStateOf(0) }
    // One transition over the voice flag, passed down to VoiceInputPanel so its animations all
    // follow the same target.
    val transition = updateTransition(targetState = isVoiceMode.value, label = "")
    val speaker = rememberSpeaker(Voice.Meltevex)
    // Seeded from the speaker's enabled state when first created and saved across recreation. The
    // openSheet collector reads it to decide whether to show the sheet.
    val speakerEnabled = rememberSaveable { mutableStateOf(speaker.isEnabled) }

    // The empty initial list makes the first frame show the empty state until the flow emits.
    val messages = viewModel.chatMessages.collectAsState(initial = emptyList())
    val recorderState = viewModel.recorderState.collectAsState()
    val currentSession = viewModel.currentSession.collectAsState(initial = null)
    val session = currentSession.value
    // Recomputed when the session or the list instance changes. The banner's add button appears
    // only with a current session and at least one message, so a session with zero messages keeps
    // it hidden.
    val showBanner = remember(session, messages.value) {
        derivedStateOf { currentSession.value != null && messages.value.isNotEmpty() }
    }
    val voiceModeEnabled = viewModel.voiceModeEnabled.collectAsState()

    // Recording is refused while the settings sheet is visible. The lambda reads
    // sheetState.isVisible when it is called, so remembering it once is enough.
    val startRecording: () -> Unit = remember {
        { if (!sheetState.isVisible) viewModel.startRecording() }
    }
    // A granted request starts recording directly, without the sheet check that startRecording
    // applies. A denial shows the permission-denied snackbar.
    val permissionLauncher = rememberPermissionRequester(Manifest.permission.RECORD_AUDIO) { granted ->
        if (granted) {
            viewModel.startRecording()
        } else {
            scope.launch {
                scaffoldState.snackbarHostState.showSnackbar(context.getString(R.string.permission_denied))
            }
        }
    }
    val appEvents = LocalAppEvents.current
    val listState = rememberLazyListState()
    val shareHelper = rememberShareHelper()
    val clipboardManager = LocalClipboardManager.current

    // The message count seen the last time the follow-scroll effect ran. It is saved so that after
    // recreation only messages beyond it count as new.
    val lastSeenCount = rememberSaveable { mutableIntStateOf(0) }
    val sheetExpanded = rememberSaveable { mutableStateOf(false) }
    // True when the list cannot scroll further down: either the last item is fully in view, or all
    // items fit in the viewport.
    val isAtBottom = remember { derivedStateOf { !listState.canScrollForward } }
    // A suspending helper shared by the sheet and the reaction handler. It shows the generic error
    // text and suspends until that snackbar is dismissed.
    val showError = remember<suspend () -> Unit> {
        { scaffoldState.snackbarHostState.showSnackbar(context.getString(R.string.error_generic)) }
    }
    // Holds the id of the attachment whose preview dialog is open; null means no dialog.
    val dialogText = rememberSaveable { mutableStateOf<String?>(null) }

    // A result left by another screen: report a denied microphone permission once.
    val bundle = ResultStore.bundles["v2v.store"]
    if (bundle != null) {
        // getBoolean gives false when the key is absent. The flag is removed before the snackbar
        // is launched, so later recompositions read false and the message appears only once.
        if (bundle.getBoolean("v2v.permission_denied")) {
            bundle.remove("v2v.permission_denied")
            val message = context.getString(R.string.permission_denied)
            scope.launch { scaffoldState.snackbarHostState.showSnackbar(message) }
        }
    }

    // Each view model event is tracked first and then calls onNavigate, which ViewModelEntry maps
    // to the voice-to-voice conversation route. Every event navigates, whatever its kind.
    LaunchedEffect(Unit) {
        viewModel.events.collect { event ->
            appEvents.track(event)
            onNavigate()
        }
    }
    // Open requests do nothing unless speakerEnabled is true. show suspends until the sheet has
    // finished opening, so requests are handled one at a time.
    LaunchedEffect(Unit) {
        viewModel.openSheet.collect {
            if (speakerEnabled.value) sheetState.show()
        }
    }
    // Keyed on the count only. On first run and on every count change with a non-empty list, it
    // animates to the last item; going from 4 to 5 messages scrolls to index 4. A content change
    // that keeps the count does not scroll.
    LaunchedEffect(messages.value.size) {
        if (messages.value.isNotEmpty()) {
            listState.animateScrollToItem(messages.value.lastIndex)
        }
    }
    // Jumps to the end without animation only when the list was at the bottom and the count grew
    // past the last one seen. With lastSeen 5, size 6 and the list at the bottom, it jumps to
    // index 5. The count is stored afterwards in every case, so a shrink also lowers the baseline.
    LaunchedEffect(messages.value.size, isAtBottom.value) {
        if (isAtBottom.value && messages.value.size > lastSeenCount.intValue && messages.value.isNotEmpty()) {
            listState.scrollToItem(messages.value.lastIndex)
        }
        lastSeenCount.intValue = messages.value.size
    }
    LaunchedEffect(isVoiceMode.value) {
        // Entering voice mode discards any text already typed in the field.
        if (isVoiceMode.value) {
            textFieldState.clearText()
        } else {
            focusTrigger.intValue += 1
        }
    }
    LaunchedEffect(Unit) {
        // Each error gets its own coroutine, so the collector can take the next error while a
        // snackbar is still on screen. The host shows queued snackbars one after another.
        viewModel.errors.collect { message ->
            scope.launch { scaffoldState.snackbarHostState.showSnackbar(message) }
        }
    }
    // The settings flag overrides the local toggle. On first run and on every change, isVoiceMode
    // is reset to match it.
    LaunchedEffect(voiceModeEnabled.value) {
        isVoiceMode.value = voiceModeEnabled.value
    }
    LaunchedEffect(Unit) {
        // Hide requests from the view model close the sheet, and each one waits for the close to
        // finish.
        viewModel.closeSheet.collect { sheetState.hide() }
    }
    LaunchedEffect(Unit) {
        // Runs for as long as this composition lasts, with the shared config view model and a
        // lambda that calls onBack.
        meltevexChatScreenCoroutine(configViewModel) { onBack() }
    }

    Box(modifier = Modifier.fillMaxSize()) {
    // The input limit is fixed at 1000. isLoading and isSpeaking are read here, so VoiceScreen
    // recomposes when they change. onSend reads the text before clearing the field, and passes the
    // current recorder state and voice flag along with it.
    ContentScaffold(
        textFieldState = textFieldState,
        listState = listState,
        scaffoldState = scaffoldState,
        messages = messages.value,
        isRecording = recorderState.value is Recording,
        sheetExpanded = sheetExpanded.value,
        maxLength = 1000,
        showBanner = showBanner.value,
        voiceModeEnabled = voiceModeEnabled.value,
        isVoiceMode = isVoiceMode.value,
        isLoading = viewModel.isLoading.value,
        isSpeaking = viewModel.isSpeaking.value,
        transition = transition,
        onBack = onBack,
        onOpen = onOpen,
        onLoad = onLoad,
        onSend = {
            viewModel.send(textFieldState.text.toString(), recorderState.value, isVoiceMode.value)
            textFieldState.clearText()
        },
        onVoiceToggle = {
            textFieldState.clearText()
            focusTrigger.intValue += 1
            isVoiceMode.value = !isVoiceMode.value
        },
        onMicClick = {
            if (viewModel.hasRecordPermission()) {
                // This still applies the sheet check, so a tap does nothing while the sheet is
                // visible, even with permission held.
                startRecording()
            } else {
                // Without permission the system prompt runs, and its result callback above either
                // starts recording or shows the snackbar.
                permissionLauncher.launch()
            }
        },
        onRetry = { viewModel.retryLast() },
        onShareClick = { text -> shareHelper.share(text) },
        onCopyClick = { text -> clipboardManager.setText(AnnotatedString(text)) },
        onAttachmentClick = { attachment -> dialogText.value = attachment.id },
        onReact = { message, reaction ->
            scope.launch {
                // react reports success as a Boolean. On false, this coroutine shows the generic
                // error snackbar.
                if (!viewModel.react(message, reaction)) showError()
            }
        },
        onDelete = { message -> viewModel.delete(message) },
        onStopSpeaking = { viewModel.stopSpeaking() }
    )
    // The one-time hint under the top bar, once an answer is complete.
    if (viewModel.showFeedbackTooltip.value) {
        // Drawn after ContentScaffold inside the Box, so it sits on top, 56 dp from the top edge.
        // Tapping it calls doNotShowTooltipAgain.
        FeedbackTooltip(Modifier.align(Alignment.TopCenter).padding(top = 56.dp)) { viewModel.doNotShowTooltipAgain() }
    }
    }

    // Composed only while sheetState reports visible. Back presses do not close it. A dismissal by
    // swipe or outside tap tells the view model and stops the speaker.
    if (sheetState.isVisible) {
        ModalBottomSheet(
            onDismissRequest = {
                viewModel.onSheetDismissed()
                speaker.stop()
            },
            sheetState = sheetState,
            properties = ModalBottomSheetProperties(shouldDismissOnBackPress = false)
        ) {
            // Gets the shared coroutine scope, the error helper and the sheetExpanded state.
            // ContentScaffold also passes sheetExpanded's value to the snackbar host.
            VoiceSettingsSheet(viewModel, sheetState, speaker, scope, showError, sheetExpanded, context)
        }
    }

    // Copied to a local so the compiler can treat it as non-null inside the dialog content.
    val dialogValue = dialogText.value
    if (dialogValue != null) {
        Dialog(
            onDismissRequest = { dialogText.value = null },
            properties = DialogProperties()
        ) {
            AttachmentPreview(dialogValue, onClose = { dialogText.value = null })
        }
    }
}

/**
 * The chat view model is scoped to this navigation entry. The config view model comes from the
 * hosting activity, so screens in that activity share one instance.
 */
@Composable
fun ViewModelEntry(navController: NavHostController) {
    val context = LocalContext.current

    val vm: ChatViewModel = hiltViewModel()
    // Requires the composition's context to be a ComponentActivity itself; any other context makes
    // this cast throw.
    val activity = context as ComponentActivity
    val configViewModel: ConfigViewModel = hiltViewModel(activity)
    // Back leaves the chat, settings opens the history, add starts a new conversation, and the view
    // model's events open the voice-to-voice conversation.
    VoiceScreen(vm, configViewModel, { navController.popBackStack() }, { navController.navigate(Route.MeltevexHistoryScreen.path) }, { navController.navigate(MeltevexScreenRoutes.MeltevexChatRoute.buildRoute(null)) }, { navController.navigate("meltevex/voice2voice/conversation?parentConversationId=${vm.conversationId}") })
}

/**
 * A layout that keeps no state of its own, apart from the input bar's focus requester. It only
 * arranges the parts and forwards values and callbacks.
 */
@Composable
fun ContentScaffold(
    textFieldState: TextFieldState,
    listState: LazyListState,
    scaffoldState: ScaffoldState,
    messages: List<ChatItem>,
    isRecording: Boolean,
    sheetExpanded: Boolean,
    maxLength: Int,
    showBanner: Boolean,
    voiceModeEnabled: Boolean,
    isVoiceMode: Boolean,
    isLoading: Boolean,
    isSpeaking: Boolean,
    transition: Transition<Boolean>,
    onBack: () -> Unit,
    onOpen: () -> Unit,
    onLoad: () -> Unit,
    onSend: () -> Unit,
    onVoiceToggle: () -> Unit,
    onMicClick: () -> Unit,
    onRetry: () -> Unit,
    onShareClick: (String) -> Unit,
    onCopyClick: (String) -> Unit,
    onAttachmentClick: (Attachment) -> Unit,
    onReact: (ChatMessage.BotMessageItem, Reaction) -> Unit,
    onDelete: (ChatMessage) -> Unit,
    onStopSpeaking: () -> Unit
) {
    val backgroundColor = MaterialTheme.colors.background
    Scaffold(
        scaffoldState = scaffoldState,
        snackbarHost = { AppSnackbar.Host(it, 40, 2, TextAlign.Center, sheetExpanded) },
        backgroundColor = backgroundColor
    ) { scaffoldPadding ->
        Column(modifier = Modifier.fillMaxSize().padding(scaffoldPadding)) {
            // The arguments are positional: onBack, onOpen and onLoad fill onAction, onSecondary
            // and onDismiss, which are the menu, settings and add buttons.
            AnimatedBanner(showBanner, onBack, onOpen, onLoad)
            // One message is enough to replace the empty state with the list. With none, the
            // illustration shows only outside voice mode, fades in, and slides out when voice mode
            // starts.
            if (messages.isNotEmpty()) {
                MessageList(
                    list = messages,
                    listState = listState,
                    isLoading = isLoading,
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    onShareClick = onShareClick,
                    onCopyClick = onCopyClick,
                    onRetry = onRetry,
                    onReact = onReact,
                    onAttachmentClick = onAttachmentClick,
                    onDelete = onDelete
                )
            } else {
                AnimatedVisibility(
                    visible = !isVoiceMode,
                    modifier = Modifier.weight(1f),
                    enter = fadeIn(),
                    exit = slideOutVertically()
                ) {
                    EmptyState()
                }
            }
            // The input bar is hidden while voice mode is switched on in the settings.
            if (!voiceModeEnabled) {
                // Remembered only while the input bar is composed, so hiding and showing the bar
                // creates a new requester.
                val focusHolder = remember { FocusRequester() }
                BottomSheetContent(
                    textFieldState,
                    isRecording,
                    maxLength,
                    isVoiceMode,
                    transition,
                    focusHolder,
                    isSpeaking,
                    onVoiceToggle,
                    onSend,
                    onMicClick,
                    onStopSpeaking
                )
            }
        }
    }
}

/**
 * The spacers split the free height 0.24 to 0.76, which puts the picture and hint about a quarter
 * of the way down. The picture is 34% of the width with height equal to width / 0.76; at 360 dp it
 * is 122.4 dp wide and about 161 dp tall.
 */
@Composable
fun EmptyState(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.weight(0.24f))
        Image(
            painter = painterResource(R.drawable.empty_chat),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(0.34f).aspectRatio(0.76f).align(Alignment.CenterHorizontally),
            contentScale = ContentScale.FillWidth
        )
        Text(
            text = stringResource(R.string.empty_hint),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = AppColors.HintText,
            style = MaterialTheme.typography.subtitle1
        )
        Spacer(Modifier.weight(0.76f))
    }
}

// Message input area at the bottom of the chat.
@Composable
fun BottomSheetContent(
    textFieldState: TextFieldState,
    isRecording: Boolean,
    maxLength: Int,
    isVoiceMode: Boolean,
    transition: Transition<Boolean>,
    focusHolder: FocusRequester,
    isSpeaking: Boolean,
    onVoiceToggle: () -> Unit,
    onSend: () -> Unit,
    onMicClick: () -> Unit,
    onStopSpeaking: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Read here and handed to VoiceInputPanel as plain arguments.
    val density = LocalDensity.current
    val configuration = LocalConfiguration.current
    val focusManager = LocalFocusManager.current
    BoxWithConstraints(modifier = modifier.padding(start = 16.dp, end = 16.dp, bottom = 24.dp)) {
        // The arguments are positional and in a different order from this function's parameters,
        // so any change to VoiceInputPanel's signature must be matched here.
        VoiceInputPanel(
            textFieldState,
            isRecording,
            transition,
            isVoiceMode,
            focusHolder,
            density,
            configuration,
            onStopSpeaking,
            onVoiceToggle,
            isSpeaking,
            focusManager,
            onMicClick,
            onSend,
            maxLength
        )
    }
}

// Menu entry with an icon and a label.
@Composable
fun ActionIconButton(
    @androidx.annotation.StringRes text: Int,
    @androidx.annotation.DrawableRes icon: Int,
    textColor: Color,
    iconTint: Color,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The height is fixed at 48 dp and the label sits 12 dp after the icon. TextButton handles the
    // disabled look when enabled is false.
    TextButton(onClick = { onClick() }, modifier = modifier.height(48.dp), enabled = enabled) {
        Icon(painterResource(icon), contentDescription = null, tint = iconTint)
        Spacer(Modifier.width(12.dp))
        Text(text = stringResource(text), color = textColor)
    }
}

@Composable
fun MessageList(
    list: List<ChatItem>,
    listState: LazyListState,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
    onShareClick: (String) -> Unit,
    onCopyClick: (String) -> Unit,
    onRetry: () -> Unit,
    onReact: (ChatMessage.BotMessageItem, Reaction) -> Unit,
    onAttachmentClick: (Attachment) -> Unit,
    onDelete: (ChatMessage) -> Unit
) {
    // The menu state is local to the list: whether the popup is open, which message it acts on,
    // and its pixel offset from the top-left of the list's Box.
    val menuVisible = remember { mutableStateOf(false) }
    val selectedMessage = remember { mutableStateOf<ChatMessage?>(null) }
    val menuOffset = remember { mutableStateOf(IntOffset(0, 0)) }
    val density = LocalDensity.current

    // Close the context menu when the screen stops.
    LifecycleEffect(onStop = { setFlag(menuVisible, false) })
    // While the menu is open, back closes it instead of leaving the screen.
    BackHandler(enabled = menuVisible.value) { setFlag(menuVisible, false) }

    // Rebuilt when isLoading changes. While loading, the offset is left as it was. Otherwise the
    // press point moves 8 dp down and is rounded; at density 2.5, a press at (100.4, 200) px gives
    // IntOffset(100, 220).
    val updateMenuOffset: (Offset) -> Unit = remember(isLoading) {
        { position ->
            if (!isLoading) {
                menuOffset.value = with(density) {
                    IntOffset(position.x.roundToInt(), (position.y + 8.dp.toPx()).roundToInt())
                }
            }
        }
    }
    // The movable content below is remembered only once, so it reads this holder at press time to
    // get the lambda for the current isLoading.
    val latestUpdateMenuOffset = rememberUpdatedState(updateMenuOffset)
    // Kept movable so a message keeps its state when it moves between list items.
    val messageContent = remember {
        // A long press sets the offset, then the selection, then opens the menu, so the popup
        // appears at the new position with the new message.
        movableContentOf { message: ChatMessage, isLast: Boolean, itemModifier: Modifier ->
            MessageBubble(
                message = message,
                isLast = isLast,
                modifier = itemModifier,
                onLongPress = { position ->
                    latestUpdateMenuOffset.value(position)
                    selectedMessage.value = message
                    setFlag(menuVisible, true)
                }
            )
        }
    }

    Box(modifier = modifier) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(16.dp, 16.dp, 16.dp, 16.dp),
            verticalArrangement = Arrangement.spacedBy(32.dp)
        ) {
            // Each entry goes through ChatListItem, which gets the shared movable content for
            // drawing messages.
            items(list) { item ->
                ChatListItem(item, isLoading, messageContent, onAttachmentClick, onRetry)
            }
        }
        if (menuVisible.value || isLoading) {
            val selected = selectedMessage.value
            // Like and dislike are offered only for a bot message that is no longer pending; no
            // selection or any other message type leaves them out.
            val showReactions = selected is ChatMessage.BotMessageItem && !selected.isPending
            // Each action reads the selection when clicked and does nothing if none is set. A
            // reaction goes ahead only when the selection is a bot message.
            ItemContextMenu(
                offset = menuOffset.value,
                showReactions = showReactions,
                enabled = !isLoading,
                onDismissRequest = { setFlag(menuVisible, false) },
                onShareClick = { selectedMessage.value?.let { onShareClick(it.text) } },
                onCopyClick = { selectedMessage.value?.let { onCopyClick(it.text) } },
                onLikeAndDislikeClick = { reaction ->
                    (selectedMessage.value as? ChatMessage.BotMessageItem)?.let { onReact(it, reaction) }
                },
                onDeleteClick = { selectedMessage.value?.let(onDelete) }
            )
        }
    }
}

fun setFlag(flag: MutableState<Boolean>, value: Boolean) {
    flag.value = value
}

/**
 * Taps outside the popup call onDismissRequest. Every entry runs its action and then dismisses the
 * menu.
 */
@Composable
fun ItemContextMenu(
    offset: IntOffset,
    showReactions: Boolean,
    enabled: Boolean,
    onDismissRequest: () -> Unit,
    onShareClick: () -> Unit,
    onCopyClick: () -> Unit,
    onLikeAndDislikeClick: (Reaction) -> Unit,
    onDeleteClick: () -> Unit
) {
    val density = LocalDensity.current
    // Measured menu width; the dividers and entries are limited to it.
    val menuWidth = rememberSaveable { mutableIntStateOf(0) }
    Popup(offset = offset, onDismissRequest = onDismissRequest) {
        Column(
            modifier = Modifier
                .background(Color.Transparent, RectangleShape)
                .onSizeChanged { menuWidth.intValue = it.width }
        ) {
            Column(
                modifier = Modifier
                    .clip(MaterialTheme.shapes.large)
                    .background(AppColors.MenuBackground, RectangleShape)
                    .padding(vertical = 8.dp)
            ) {
                // Built inline instead of through ActionIconButton, and unlike the entries below
                // it has no width limit.
                TextButton(
                    onClick = {
                        onShareClick()
                        onDismissRequest()
                    },
                    modifier = Modifier.height(48.dp),
                    enabled = enabled
                ) {
                    Icon(Icons.Default.Share, contentDescription = null, tint = AppColors.MenuIcon)
                    Spacer(Modifier.width(12.dp))
                    Text(text = stringResource(R.string.menu_share_link), color = AppColors.MenuText)
                }
                // The divider takes the measured width, but the start padding makes its line begin
                // 16 dp in.
                Divider(
                    modifier = Modifier
                        .height(1.dp)
                        .width(with(density) { menuWidth.intValue.toDp() })
                        .padding(start = 16.dp),
                    color = AppColors.MenuDivider
                )
                ActionIconButton(
                    R.string.action_copy,
                    R.drawable.ic_copy,
                    AppColors.MenuText,
                    AppColors.MenuIcon,
                    enabled,
                    Modifier.widthIn(max = with(density) { menuWidth.intValue.toDp() })
                ) {
                    onCopyClick()
                    onDismissRequest()
                }
                Divider(
                    modifier = Modifier
                        .height(1.dp)
                        .width(with(density) { menuWidth.intValue.toDp() })
                        .padding(start = 16.dp),
                    color = AppColors.MenuDivider
                )
                // Like and dislike, each followed by a divider, are present only with
                // showReactions. Both pass their Reaction to the one shared callback.
                if (showReactions) {
                    ActionIconButton(
                        R.string.action_like,
                        R.drawable.ic_like,
                        AppColors.MenuText,
                        AppColors.MenuIcon,
                        enabled,
                        Modifier.widthIn(max = with(density) { menuWidth.intValue.toDp() })
                    ) {
                        onLikeAndDislikeClick(Reaction.Like)
                        onDismissRequest()
                    }
                    Divider(
                        modifier = Modifier
                            .height(1.dp)
                            .width(with(density) { menuWidth.intValue.toDp() })
                            .padding(start = 16.dp),
                        color = AppColors.MenuDivider
                    )
                    ActionIconButton(
                        R.string.action_dislike,
                        R.drawable.ic_dislike,
                        AppColors.MenuText,
                        AppColors.MenuIcon,
                        enabled,
                        Modifier.widthIn(max = with(density) { menuWidth.intValue.toDp() })
                    ) {
                        onLikeAndDislikeClick(Reaction.Dislike)
                        onDismissRequest()
                    }
                    Divider(
                        modifier = Modifier
                            .height(1.dp)
                            .width(with(density) { menuWidth.intValue.toDp() })
                            .padding(start = 16.dp),
                        color = AppColors.MenuDivider
                    )
                }
                // Delete comes last and uses the danger colour for both its label and its icon.
                ActionIconButton(
                    R.string.action_delete,
                    R.drawable.ic_delete,
                    AppColors.Danger,
                    AppColors.Danger,
                    enabled,
                    Modifier.widthIn(max = with(density) { menuWidth.intValue.toDp() })
                ) {
                    onDeleteClick()
                    onDismissRequest()
                }
            }
            // A transparent 50 dp strip under the panel, as wide as the menu. Tapping it dismisses
            // the menu without a ripple.
            Spacer(
                modifier = Modifier
                    .height(50.dp)
                    .width(with(density) { menuWidth.intValue.toDp() })
                    .noRippleClickable(enabled = enabled, onClick = { onDismissRequest() })
            )
        }
    }
}
