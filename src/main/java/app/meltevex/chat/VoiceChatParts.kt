/*
 * Supplies the Compose pieces of the Meltevex chat screen: the input bar, the read-only sheet, the
 * voice-chat preview, the message bubble, the list row and the feedback hint. Most take all their
 * state and callbacks as parameters and hold no state of their own, so the screen decides what
 * each tap does. AttachmentPreview is the exception: it fetches the chat view model with
 * hiltViewModel and finds its voice chat in the collected message list.
 */
package app.meltevex.chat

import ai.ralrevia.app.R
import ai.ralrevia.app.features.meltevex.ui.chat.MeltevexChatViewModel as ChatViewModel
import analytics.AnalyticsEvent
import android.content.Context
import android.content.res.Configuration
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.maxLength
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Keyboard
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.analytics.EventHandler
import app.botstatus.BotStatusContent
import app.meltevex.chat.items.ChatListItem as ChatItem
import app.message.ChatMessageItem as ChatMessage
import app.message.ChatMessageItem.BotMessageItem.BotStatusState
import app.theme.AppColors
import app.voice.model.Voice2VoiceConversationView as Attachment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tts.Speaker

/** Logs [event] to the app's analytics. */
fun EventHandler.track(event: AnalyticsEvent) = logEvent(event)

/** An answer that is not finished (or not yet named by the server) takes no reaction. */
val ChatMessage.BotMessageItem.isPending: Boolean
    get() = status != BotStatusState.DoneStatus || realId.isEmpty()

/**
 * The input bar: in text mode a field with send (stop while an answer streams in), in voice mode
 * the microphone that opens the voice-to-voice conversation; the first button switches the mode.
 */
@Composable
fun VoiceInputPanel(
    textFieldState: TextFieldState,
    isRecording: Boolean,
    transition: Transition<Boolean>,
    isVoiceMode: Boolean,
    focusHolder: FocusRequester,
    density: Density,
    configuration: Configuration,
    onStopSpeaking: () -> Unit,
    onVoiceToggle: () -> Unit,
    isSpeaking: Boolean,
    focusManager: FocusManager,
    onMicClick: () -> Unit,
    onSend: () -> Unit,
    maxLength: Int,
) {
    Row(
        modifier = Modifier.fillMaxWidth().background(AppColors.cardBackground, RoundedCornerShape(24.dp)).padding(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon shows the mode a tap switches to: the keyboard in voice mode and the microphone
        // in text mode.
        IconButton(onClick = onVoiceToggle) {
            Icon(if (isVoiceMode) Icons.Filled.Keyboard else Icons.Filled.Mic, contentDescription = stringResource(R.string.record_audio_title))
        }
        if (isVoiceMode) {
            // The button is disabled while recording, so a second tap cannot call onMicClick
            // during a recording, and its label then switches to the recording text.
            TextButton(onClick = onMicClick, modifier = Modifier.weight(1f), enabled = !isRecording) {
                Text(stringResource(if (isRecording) R.string.recording else R.string.record_screen), color = AppColors.TextPrimary)
            }
        } else {
            Box(modifier = Modifier.weight(1f).padding(horizontal = 8.dp)) {
                // The placeholder sits under the field in the same Box and is drawn only while the
                // text is empty, so it disappears with the first character.
                if (textFieldState.text.isEmpty()) {
                    Text(stringResource(R.string.balloon_chat_header), color = AppColors.TextSecondary)
                }
                // maxLength reverts an edit as a whole if it would pass the limit. For example,
                // with a limit of 500 and 498 characters, pasting 5 characters leaves the text at
                // 498. focusHolder lets the screen move focus into the field.
                BasicTextField(
                    state = textFieldState,
                    modifier = Modifier.fillMaxWidth().focusRequester(focusHolder),
                    inputTransformation = InputTransformation.maxLength(maxLength),
                    textStyle = TextStyle(color = AppColors.TextPrimary),
                    cursorBrush = SolidColor(AppColors.cursor),
                )
            }
        }
        // Stop takes precedence over send while speech is playing, in either mode; in voice mode
        // without speech there is no trailing button.
        if (isSpeaking) {
            IconButton(onClick = onStopSpeaking) {
                Icon(Icons.Filled.Stop, contentDescription = stringResource(R.string.stop), tint = AppColors.TextPrimary)
            }
        } else if (!isVoiceMode) {
            // Sending needs non-blank text, so spaces alone keep the button off. onSend runs
            // before focus is cleared, and the field is not emptied here because textFieldState
            // belongs to the caller.
            IconButton(onClick = { onSend(); focusManager.clearFocus() }, enabled = textFieldState.text.isNotBlank()) {
                Icon(Icons.AutoMirrored.Filled.Send, contentDescription = stringResource(R.string.send), tint = AppColors.Accent)
            }
        }
    }
}

/**
 * The chat's sheet: the conversation can't be continued (the server made it read-only); closing
 * it hides the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VoiceSettingsSheet(
    viewModel: ChatViewModel,
    sheetState: SheetState,
    speaker: Speaker,
    scope: CoroutineScope,
    showError: suspend () -> Unit,
    sheetExpanded: MutableState<Boolean>,
    context: Context,
) {
    // Keyed on Unit, the effect runs once when the sheet content enters composition and its
    // onDispose runs when it leaves. sheetExpanded therefore follows the content however the sheet
    // is closed.
    DisposableEffect(Unit) {
        sheetExpanded.value = true
        onDispose { sheetExpanded.value = false }
    }
    Column(modifier = Modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(stringResource(R.string.meltevex_read_only), color = AppColors.TextPrimary, style = MaterialTheme.typography.subtitle1)
        // Speech is stopped and the view model is told before the hide animation starts. hide
        // suspends, so it is launched in the given scope rather than in the click handler.
        TextButton(onClick = {
            speaker.stop()
            viewModel.onSheetDismissed()
            scope.launch { sheetState.hide() }
        }) {
            Text(stringResource(R.string.ok), color = AppColors.Accent)
        }
    }
}

/** The voice-to-voice conversation [conversationId] of this chat: its title and length. */
@Composable
fun AttachmentPreview(conversationId: String, onClose: () -> Unit) {
    // hiltViewModel returns the view model of the nearest ViewModelStoreOwner, so within the chat
    // screen's owner this is the same instance the screen uses.
    val viewModel: ChatViewModel = hiltViewModel()
    // Until the flow emits, the list is empty, so the first frame shows an empty title and no
    // duration.
    val items = viewModel.chatMessages.collectAsState(initial = emptyList())
    // The first attachment row with a matching id is used; if none matches, conversation stays
    // null.
    val conversation = items.value.filterIsInstance<ChatItem.ChatAttachmentItem>().firstOrNull { it.id == conversationId }?.conversation
    Column(modifier = Modifier.background(AppColors.cardBackground, RoundedCornerShape(16.dp)).padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(conversation?.title.orEmpty(), color = AppColors.TextPrimary, modifier = Modifier.weight(1f))
            IconButton(onClick = onClose) { Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.cancel)) }
        }
        if (conversation != null) {
            // The duration line appears only when the conversation is found. durationMs is
            // formatted by util.formatDuration and placed into the voice2voice_chat_title string.
            Text(stringResource(R.string.voice2voice_chat_title, util.formatDuration(conversation.durationMs.toInt())), color = AppColors.TextSecondary)
        }
    }
}

/**
 * One message: the user's on the end side, the bot's answer in its bubble
 * (markdown rendered); a long press on an answer hands its position to [onLongPress].
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MessageBubble(message: ChatMessage, isLast: Boolean, modifier: Modifier, onLongPress: (Offset) -> Unit) {
    // A bot answer in any status except failed is drawn by BotStatusContent, and its long-press
    // position is converted to a float Offset. A failed answer and every user message take the
    // plain bubble below.
    if (message is ChatMessage.BotMessageItem && message.status != BotStatusState.FailedStatus) {
        BotStatusContent(message, false, modifier) { _, offset -> onLongPress(Offset(offset.x.toFloat(), offset.y.toFloat())) }
    } else {
        // In this branch a bot message can only be a failed one, so failed selects start alignment
        // and the error colour. An empty failed answer shows the generic send-failed text.
        val failed = message is ChatMessage.BotMessageItem
        Box(modifier = modifier.fillMaxWidth(), contentAlignment = if (failed) Alignment.CenterStart else Alignment.CenterEnd) {
            // combinedClickable requires an onClick, given here as a no-op. A long press reports
            // Offset.Zero rather than the touch point, unlike the BotStatusContent path.
            Text(
                text = if (failed && message.text.isEmpty()) stringResource(R.string.error_message_send_failed) else message.text,
                color = if (failed) AppColors.error else AppColors.TextPrimary,
                modifier = Modifier
                    .widthIn(max = 300.dp)
                    .background(if (failed) AppColors.cardBackground else AppColors.selectedBackground, RoundedCornerShape(16.dp))
                    .combinedClickable(onClick = {}, onLongClick = { onLongPress(Offset.Zero) })
                    .padding(12.dp),
            )
        }
    }
}

/** One row of the list: a message (a failed answer offers retry) or a voice-to-voice conversation. */
@Composable
fun ChatListItem(
    item: ChatItem,
    isLoading: Boolean,
    messageContent: @Composable (ChatMessage, Boolean, Modifier) -> Unit,
    onAttachmentClick: (Attachment) -> Unit,
    onRetry: () -> Unit,
) {
    when (item) {
        is ChatItem.ChatTextItem -> Column {
            // Rows always pass false as the Boolean slot argument.
            messageContent(item.message, false, Modifier)
            // The safe cast makes user messages yield null, so only a failed bot answer gets
            // retry, which is disabled while isLoading. onRetry carries no message, so the caller
            // picks what to resend.
            if ((item.message as? ChatMessage.BotMessageItem)?.status == BotStatusState.FailedStatus) {
                TextButton(onClick = onRetry, enabled = !isLoading) { Text(stringResource(R.string.retry), color = AppColors.Accent) }
            }
        }
        is ChatItem.ChatAttachmentItem -> Text(
            text = item.conversation.title,
            color = AppColors.TextSecondary,
            modifier = Modifier
                .background(AppColors.cardBackground, RoundedCornerShape(16.dp))
                .clickable { onAttachmentClick(item.conversation) }
                .padding(12.dp),
        )
    }
}

/** The one-time hint that an answer can be long-pressed to copy, rate or delete it. */
@Composable
fun FeedbackTooltip(modifier: Modifier, onDismiss: () -> Unit) {
    // The modifier order gives a 16 dp margin outside the coloured box and 8 dp of padding inside
    // it.
    Row(
        modifier = modifier.fillMaxWidth().padding(16.dp).background(AppColors.tooltipBackground, RoundedCornerShape(8.dp)).padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(stringResource(R.string.meltevex_feedback_tooltip), color = AppColors.tooltipText, modifier = Modifier.weight(1f))
        // Closing only reports the tap through onDismiss; showing the hint only once is up to the
        // caller.
        IconButton(onClick = onDismiss) { Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.ok), tint = AppColors.tooltipText) }
    }
}
