package app.meltevex.chat

import ai.ralrevia.app.R
import ai.ralrevia.app.features.meltevex.ui.chat.MeltevexChatViewModel
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import app.botstatus.BotStatusContent
import app.chat.MessageRating
import app.meltevex.chat.items.ChatListItem
import app.navigation3.Route
import app.message.ChatMessageItem
import app.theme.AppColors
import app.ui3.NoNavigation
import app.ui3.UiError

/**
 * The Meltevex chat destination ("meltevex/chat?conversationId=..."): the view model reads the
 * conversation id from the entry's arguments (a new conversation when there is none).
 */
@Composable
fun MeltevexChatRoute(navController: NavHostController) {
    val viewModel = hiltViewModel<MeltevexChatViewModel>()
    MeltevexChatScreen(
        viewModel = viewModel,
        onBack = { navController.popBackStack() },
        onHistory = { navController.navigate(Route.MeltevexHistoryScreen.path) },
        onVoiceChat = {
            navController.navigate("meltevex/voice2voice/conversation?parentConversationId=${viewModel.conversationId}")
        },
    )
}

/**
 * The conversation: its messages oldest first (the answer grows while it streams in), and a text
 * field whose send button waits while an answer is on its way or the conversation is read-only.
 */
@Composable
fun MeltevexChatScreen(viewModel: MeltevexChatViewModel, onBack: () -> Unit, onHistory: () -> Unit, onVoiceChat: () -> Unit) {
    val items by viewModel.messageList.collectAsStateWithLifecycle(initialValue = emptyList())
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val readOnly by viewModel.chatIsReadOnly.collectAsStateWithLifecycle()
    var text by rememberSaveable { mutableStateOf("") }
    val listState = rememberLazyListState()
    val sending = uiState == NoNavigation

    // Each new message (or new list) scrolls to the latest one.
    LaunchedEffect(items.size) {
        if (items.isNotEmpty()) listState.animateScrollToItem(items.lastIndex)
    }

    Scaffold(
        topBar = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
                Text(
                    text = stringResource(R.string.chat_title),
                    color = AppColors.TextPrimary,
                    style = MaterialTheme.typography.subtitle2,
                    modifier = Modifier.weight(1f),
                )
                // A spoken conversation inside this chat, and the list of past conversations.
                IconButton(onClick = onVoiceChat, enabled = !readOnly) {
                    Icon(Icons.Filled.Call, contentDescription = null)
                }
                IconButton(onClick = onHistory) {
                    Icon(Icons.AutoMirrored.Filled.List, contentDescription = null)
                }
            }
        },
        backgroundColor = AppColors.background,
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            LazyColumn(
                modifier = Modifier.weight(1f).fillMaxWidth(),
                state = listState,
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                items(items) { item -> Column { ChatRow(item, onRate = viewModel::rateMessage) } }
            }
            val error = (uiState as? UiError)?.message.orEmpty()
            if (error.isNotEmpty()) {
                Text(text = error, color = AppColors.error, modifier = Modifier.padding(horizontal = 16.dp))
            }
            Row(modifier = Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                OutlinedTextField(
                    value = text,
                    onValueChange = { text = it },
                    modifier = Modifier.weight(1f),
                    enabled = !readOnly,
                    placeholder = { Text(stringResource(R.string.balloon_chat_header)) },
                )
                IconButton(
                    onClick = {
                        viewModel.sendMessage(text.trim())
                        text = ""
                    },
                    enabled = !sending && !readOnly && text.isNotBlank(),
                ) {
                    Icon(Icons.AutoMirrored.Filled.Send, contentDescription = null)
                }
            }
        }
    }
}

/** One row: the user's messages on the end side, the bot's answers and voice chats on the start side. */
@Composable
private fun ChatRow(item: ChatListItem, onRate: (ChatMessageItem.BotMessageItem, MessageRating) -> Unit) {
    val shape = RoundedCornerShape(16.dp)
    when (item) {
        is ChatListItem.ChatTextItem -> {
            val message = item.message
            val fromUser = message is ChatMessageItem.BotChatMessage
            val failed = (message as? ChatMessageItem.BotMessageItem)?.status ==
                ChatMessageItem.BotMessageItem.BotStatusState.FailedStatus
            // An answer is drawn by the first commit's bubble, its markdown rendered.
            if (message is ChatMessageItem.BotMessageItem && !failed) BotStatusContent(message, false, Modifier, null)
            else Box(modifier = Modifier.fillMaxWidth(), contentAlignment = if (fromUser) Alignment.CenterEnd else Alignment.CenterStart) {
                Text(
                    text = if (failed && message.text.isEmpty()) stringResource(R.string.error_message_send_failed) else message.text,
                    color = if (failed) AppColors.error else AppColors.TextPrimary,
                    modifier = Modifier
                        .widthIn(max = 300.dp)
                        .background(if (fromUser) AppColors.selectedBackground else AppColors.cardBackground, shape)
                        .padding(12.dp),
                )
            }
            // A finished answer the server has named can be rated once.
            if (message is ChatMessageItem.BotMessageItem && !message.isRated && message.realId.isNotEmpty() &&
                message.status == ChatMessageItem.BotMessageItem.BotStatusState.DoneStatus
            ) {
                Row {
                    IconButton(onClick = { onRate(message, MessageRating.Like) }) {
                        Icon(Icons.Filled.ThumbUp, contentDescription = null, tint = AppColors.TextSecondary)
                    }
                    IconButton(onClick = { onRate(message, MessageRating.Dislike) }) {
                        Icon(Icons.Filled.Close, contentDescription = null, tint = AppColors.TextSecondary)
                    }
                }
            }
        }
        is ChatListItem.ChatAttachmentItem -> {
            Text(
                text = stringResource(R.string.voice2voice_chat_title, item.conversation.title),
                color = AppColors.TextSecondary,
                modifier = Modifier.background(AppColors.cardBackground, shape).padding(12.dp),
            )
        }
    }
}
