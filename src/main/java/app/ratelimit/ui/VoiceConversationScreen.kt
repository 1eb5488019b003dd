/*
 * Builds the voice-to-voice conversation screen in Compose. The route creates a view model for one
 * conversation id and passes it to the screen. The screen collects its state, asks for microphone
 * access, keeps the display on, pauses the conversation when the lifecycle pauses, and opens the
 * rate limit sheet whenever the view model reports a hit. The layout shows either the error view
 * or the live conversation view, and shows the sheet above them. Every child reports user actions
 * as ConversationEvent values through one onEvent callback. The screen handles Back, Retry and
 * DismissRateLimit itself and forwards every other event to the view model.
 */
package app.ratelimit.ui

import ai.ralrevia.app.R
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.WindowManager
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.voice.model.ConversationEvent
import app.voice.model.RateLimitStatus
import app.voice.model.Voice2VoiceConversationState
import app.voice.model.VoiceStatus
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import common.FatalError
import common.LifecycleEffect
import sheet.ModalSheet
import sheet.ModalSheetProperties
import sheet.dismiss
import bottomsheet.ViraBottomSheetState as ModalSheetState
import bottomsheet.rememberViraBottomSheetState as rememberModalSheetState
import app.theme.AppColors

/**
 * Shows the live conversation: a tappable indicator, a status text area and a control row. It
 * keeps no state of its own, so every visual change comes from status and isMuted, and every tap
 * becomes a ConversationEvent passed to onEvent.
 */
@Composable
fun ConversationContent(
    status: VoiceStatus,
    isMuted: Boolean,
    onEvent: (ConversationEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The weight gives the indicator all the height left after the text area, the fixed spacer
        // and the control row have been measured.
        VoiceIndicator(
            status = status,
            onClick = { onEvent(ConversationEvent.IndicatorClicked) },
            modifier = Modifier.weight(1f)
        )

        // Each derived flag below is remembered with the inputs it reads as keys, so it is rebuilt
        // when status or isMuted changes. Each animated alpha then fades between 0 and 1 instead
        // of jumping.
        val isListening by remember(status) { derivedStateOf { status == VoiceStatus.LISTENING } }
        val onHoldAlpha by animateFloatAsState(if (status == VoiceStatus.ON_HOLD) 1f else 0f)
        // The muted hint appears only while the user is muted and the assistant is listening.
        // Being muted in any other status keeps it hidden.
        val showMuted by remember(isMuted, isListening) { derivedStateOf { isMuted && isListening } }
        val mutedAlpha by animateFloatAsState(if (showMuted) 1f else 0f)
        val showControls by remember(status) { derivedStateOf { status != VoiceStatus.ON_HOLD } }
        val controlsAlpha by animateFloatAsState(if (showControls) 1f else 0f)

        // On-hold message and muted hint share the same spot and fade in and out
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp),
            contentAlignment = Alignment.Center
        ) {
            // Both children stay in the layout even when invisible, so the Box takes the size of
            // the larger one. The controls below therefore do not shift when the texts fade in or
            // out.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .alpha(onHoldAlpha),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.voice2voice_on_hold_title),
                    color = AppColors.text,
                    style = MaterialTheme.typography.body1
                )
                Spacer(modifier = Modifier.height(10.dp))
                Text(
                    text = stringResource(R.string.voice2voice_on_hold_description),
                    color = AppColors.textSecondary,
                    style = MaterialTheme.typography.body1
                )
            }
            Text(
                text = stringResource(R.string.voice2voice_muted),
                modifier = Modifier
                    .fillMaxWidth()
                    .alpha(mutedAlpha)
                    .align(Alignment.TopCenter),
                color = AppColors.text,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1
            )
        }

        // This fixed gap separates the status text from the control row whatever the screen
        // height.
        Spacer(modifier = Modifier.size(50.dp))

        // Fading the row to alpha 0 while on hold hides it but keeps its space, so the indicator
        // above does not resize.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 32.dp, top = 16.dp, end = 32.dp, bottom = 48.dp)
                .alpha(controlsAlpha),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The interrupt button exists only while the assistant is speaking. AnimatedContent
            // animates its appearance and removal.
            val isSpeaking by remember(status) { derivedStateOf { status == VoiceStatus.SPEAKING } }
            AnimatedContent(targetState = isSpeaking) { canInterrupt ->
                if (canInterrupt) {
                    OutlinedButton(onClick = { onEvent(ConversationEvent.Interrupt) }) {
                        Text(stringResource(R.string.voice2voice_interrupt))
                    }
                }
            }
            // This flexible spacer pushes the end button to the trailing edge, whether or not the
            // interrupt button is present.
            Spacer(modifier = Modifier.weight(1f))
            // The background is drawn before size and clip, so it fills the 56dp circle behind the
            // icon.
            IconButton(
                onClick = { onEvent(ConversationEvent.EndConversation) },
                modifier = Modifier
                    .background(AppColors.error, CircleShape)
                    .size(56.dp)
                    .clip(CircleShape)
            ) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null,
                    tint = Color.White
                )
            }
        }
    }
}

/**
 * Asks for the record-audio permission once and calls onPermissionDenied when it is still missing
 * afterwards. The effect reruns only when the permission status object changes.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun EnsureRecordPermissionGranted(onPermissionDenied: () -> Unit) {
    // The flag is saveable, so it survives recreation. If the screen is rebuilt while the
    // permission is still missing, the effect goes straight to onPermissionDenied instead of
    // showing the request again.
    val permissionHandled = rememberSaveable { mutableStateOf(false) }
    // The result callback is empty. The outcome is read from the status change that restarts the
    // LaunchedEffect below.
    val permissionState = rememberPermissionState(Manifest.permission.RECORD_AUDIO) { }
    LaunchedEffect(permissionState.status) {
        if (!permissionState.status.isGranted) {
            // Asked once; a refusal after that leads to the app settings.
            if (!permissionHandled.value) {
                permissionHandled.value = true
                permissionState.launchPermissionRequest()
            } else {
                onPermissionDenied()
            }
        }
    }
}

/**
 * Shown in place of the conversation after a fatal error. It offers Retry and Back as events.
 */
@Composable
fun ConversationErrorContent(
    onEvent: (ConversationEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 20.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.voice2voice_error_title),
                color = AppColors.textTitle,
                style = MaterialTheme.typography.subtitle1
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.voice2voice_error_description),
                color = AppColors.text,
                style = MaterialTheme.typography.body2
            )
        }

        // The row sits at the bottom of the Box and is drawn above the full-size Column, so the
        // Column never covers the buttons.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(start = 16.dp, end = 16.dp, bottom = 32.dp)
                .zIndex(2f),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The button and the spacer after it each have weight 1, so they split the width left
            // over after the back button is measured.
            Button(
                onClick = { onEvent(ConversationEvent.Retry) },
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 16.dp),
                shape = RoundedCornerShape(8.dp)
            ) {
                Text(stringResource(R.string.voice2voice_retry))
            }
            Spacer(modifier = Modifier.weight(1f))
            OutlinedButton(
                onClick = { onEvent(ConversationEvent.Back) },
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = AppColors.primary)
            ) {
                Text(stringResource(R.string.voice2voice_back))
            }
        }
    }
}

/**
 * Draws the tappable circle. Its colour depends only on whether the status is ON_HOLD.
 */
@Composable
fun VoiceIndicator(
    status: VoiceStatus,
    onClick: () -> Unit,
    modifier: Modifier
) {
    BoxWithConstraints(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomCenter
    ) {
        // Takes 60 percent of the smaller side. For example, a 400dp by 300dp area gives a 180dp
        // circle, placed at the bottom centre.
        val indicatorSize = minOf(maxWidth, maxHeight) * 0.6f
        Box(
            modifier = Modifier
                .size(indicatorSize)
                .clip(CircleShape)
                .background(if (status == VoiceStatus.ON_HOLD) AppColors.textSecondary else AppColors.primary)
                .clickable(onClick = onClick)
        )
    }
}

/**
 * Connects the view model to the layout and handles the Android parts: permission, window flags,
 * lifecycle and navigation.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun Voice2VoiceConversationScreen(
    viewModel: Voice2VoiceConversationViewModel,
    onBack: () -> Unit
) {
    val context = LocalContext.current
    val state by viewModel.state.collectAsState()
    val sheetState = rememberModalSheetState()
    val permissionState = rememberPermissionState(Manifest.permission.RECORD_AUDIO) { }
    // This lambda is remembered without keys, so it keeps the context from the first composition.
    // It opens this app's details page in the system settings.
    val openAppSettings: () -> Unit = remember {
        {
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.packageName, null)
            )
            context.startActivity(intent)
        }
    }
    // Remembered per view model, so the lambda always reads the current viewModel;
    // permissionState is a remembered object, so the same instance stays in use.
    val onMicrophoneRequested: (Boolean) -> Unit = remember(viewModel) {
        { retry: Boolean ->
            if (permissionState.status.isGranted) {
                viewModel.startConversation(retry)
            } else {
                openAppSettings()
            }
        }
    }

    // Keep the screen awake while the conversation is shown
    DisposableEffect(Unit) {
        // The window is null when the context is not an Activity, and then both flag calls are
        // skipped.
        val window = (context as? Activity)?.window
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The flag is cleared when the screen leaves composition, so the keep-awake setting does
        // not outlive the conversation.
        onDispose {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
    // Keyed on the view model so the collector restarts when a new view model is passed in; every
    // emission reopens the rate limit sheet, even if it is already showing.
    LaunchedEffect(viewModel) {
        viewModel.rateLimitReached.collect { sheetState.show() }
    }
    // Passes pauseConversation as the onPause handler, so the view model is told whenever the host
    // lifecycle pauses.
    LifecycleEffect(onPause = { viewModel.pauseConversation() })

    // A missing permission after the first request sends the user to the app settings, the same as
    // a retry without permission.
    EnsureRecordPermissionGranted(onPermissionDenied = { openAppSettings() })

    Voice2VoiceConversationLayout(
        state = state,
        rateLimit = viewModel.rateLimit.value,
        sheetState = sheetState,
        onEvent = { event ->
            when (event) {
                // These three events are handled here because they need the navigation callback,
                // the permission check or the sheet state. The view model does not own any of
                // those.
                ConversationEvent.Back -> onBack()
                // A retry runs the same permission check as a first start, passing true so the
                // view model can tell the two apart.
                ConversationEvent.Retry -> onMicrophoneRequested(true)
                ConversationEvent.DismissRateLimit -> sheetState.dismiss()
                else -> viewModel.onEvent(event)
            }
        }
    )
}

/**
 * Creates or finds the view model for this conversation id and binds the back action to popping
 * the navigation stack.
 */
@Composable
fun Voice2VoiceConversationRoute(
    navController: NavController,
    conversationId: String
) {
    // The key is the conversation id, so each id gets its own view model instance. The factory
    // receives that id when the instance is created.
    val viewModel = hiltViewModel<Voice2VoiceConversationViewModel, Voice2VoiceConversationViewModel.Factory>(
        key = conversationId
    ) { factory -> factory.create(conversationId) }
    Voice2VoiceConversationScreen(
        viewModel = viewModel,
        onBack = { navController.popBackStack() }
    )
}

/**
 * Chooses what to show from the state and places the rate limit sheet above it. It emits events
 * only and does not change state itself.
 */
@Composable
fun Voice2VoiceConversationLayout(
    state: Voice2VoiceConversationState,
    rateLimit: RateLimitStatus,
    sheetState: ModalSheetState,
    onEvent: (ConversationEvent) -> Unit
) {
    // Back is intercepted only while a session is active. Otherwise the system handles back as
    // usual.
    BackHandler(enabled = state.isSessionActive) {
        onEvent(ConversationEvent.Back)
    }

    // Only a FatalError switches to the error view. Any other error value keeps the conversation
    // view.
    AnimatedContent(targetState = state.error is FatalError) { isFailed ->
        if (isFailed) {
            ConversationErrorContent(onEvent = onEvent)
        } else {
            ConversationContent(
                status = state.voiceStatus,
                isMuted = state.isMuted,
                onEvent = onEvent
            )
        }
    }

    // The sheet is composed only while its state is visible, so its content leaves composition
    // once it is dismissed.
    if (sheetState.isVisible) {
        // Back presses and outside taps are turned off here. The screen closes the sheet when it
        // receives DismissRateLimit.
        ModalSheet(
            state = sheetState,
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            properties = ModalSheetProperties(decorFitsSystemWindows = false)
        ) {
            RateLimitSheetContent(
                rateLimit = rateLimit,
                isVisible = sheetState.isVisible,
                onEvent = onEvent
            )
        }
    }
}
