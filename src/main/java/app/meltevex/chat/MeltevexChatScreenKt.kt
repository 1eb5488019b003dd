/*
 * Renders the voice chat sheet. A view model keyed by the title exposes a state flow. When that
 * state holds a conversation, the sheet stacks a header with a close button and stats, a divider,
 * a lazy message list and a duration line. The close callback passes straight through to the
 * header's icon button. The stats summary and the formatted duration are each remembered against
 * their input, so they are recomputed only when that input changes.
 */
package app.meltevex.chat

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

@Composable
fun MeltevexVoiceChatSheet(title: String, onCloseClick: () -> Unit, modifier: Modifier?, composer: Composer?, flags: Int) {
    // Each distinct title gets its own view model, created by the assisted factory with that
    // title. A repeated title reuses the existing one.
    val viewModel = hiltViewModel<MeltevexVoiceChatViewModel, MeltevexVoiceChatViewModel.Factory>(key = title) { factory ->
        factory.create(title)
    }
    val state = viewModel.stateFlow.collectAsState()
    val configuration = LocalConfiguration.current
    // Caps the sheet at 90 percent of screen height, recomputed when the height changes. For
    // example, an 800 dp screen gives a 720 dp limit.
    val maxHeight = remember(configuration.screenHeightDp) {
        mutableStateOf((configuration.screenHeightDp * 0.9f).dp)
    }
    val conversation = state.value.conversation
    val shape = RoundedCornerShape(16)
    // Clipping after the shaped background confines the border and all children to the rounded
    // corners. Padding is applied innermost, so content starts 12 dp inside the top and bottom
    // edges.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = maxHeight.value)
            .background(AppColors.SheetBackground, shape)
            .clip(shape)
            .border(1.dp, AppColors.SheetBorder, shape)
            .padding(vertical = 12.dp)
    ) {
        // With no conversation, as in the default state, the sheet renders as an empty padded,
        // bordered box.
        if (conversation != null) {
            Column(modifier = Modifier.fillMaxWidth()) {
                VoiceChatHeader(
                    conversation.title,
                    conversation.stats,
                    onCloseClick,
                    Modifier.padding(horizontal = 12.dp),
                    composer,
                    0
                )
                Spacer(Modifier.size(12.dp))
                Divider(modifier = Modifier.padding(horizontal = 12.dp), color = AppColors.SheetBorder)
                Spacer(Modifier.size(12.dp))
                ChatMessageList(state.value.messages, Modifier.padding(horizontal = 4.dp), composer, 0)
            }
            Spacer(Modifier.size(12.dp))
            // The duration line sits outside the inner column, after its own spacer below the
            // message list.
            ChatConversationTitle(conversation.durationMs, Modifier.padding(horizontal = 12.dp), composer, 0)
        }
    }
}
@Composable
fun ChatConversationTitle(durationMs: Long, modifier: Modifier, composer: Composer?, flags: Int) {
    // Formats the duration once per distinct durationMs and keeps the text across recompositions.
    // The formatted value fills the placeholder of the title string resource.
    val formatted = remember(durationMs) {
        mutableStateOf(TimeFormatter().format(TimeValue(durationMs)))
    }
    val text = stringResource(R.string.voice2voice_chat_title, formatted.value)
    Text(
        text = text,
        modifier = modifier.fillMaxWidth(),
        color = AppColors.DurationText,
        textAlign = TextAlign.Start,
        style = MaterialTheme.typography.subtitle2.copy(fontWeight = FontWeight(400))
    )
}
/**
 * Lays out the close button, a single-line title and a stats subtitle shown at its natural width.
 * The title takes whatever width is left and scrolls as a marquee when its text overflows.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun VoiceChatHeader(
    title: String,
    stats: ConversationStats,
    onCloseClick: () -> Unit,
    modifier: Modifier,
    composer: Composer?,
    flags: Int
) {
    val context = LocalContext.current
    // The summary is rebuilt only when stats changes by equality. A new context alone does not
    // refresh it.
    val subtitle = remember(stats) {
        mutableStateOf(statsSummary(stats, context))
    }
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onCloseClick, modifier = Modifier.size(48.dp)) {
            Icon(Icons.Default.Close, contentDescription = null)
        }
        Spacer(Modifier.size(4.dp))
        Text(
            text = title,
            modifier = Modifier.weight(1f).basicMarquee().focusable(),
            color = AppColors.TitleText,
            maxLines = 1,
            style = MaterialTheme.typography.subtitle2
        )
        Spacer(Modifier.size(4.dp))
        Text(
            text = subtitle.value,
            color = AppColors.SubtitleText,
            maxLines = 1,
            style = MaterialTheme.typography.body2
        )
    }
}
/**
 * Each message becomes one bubble, with 8 dp between bubbles. No key is given, so items are
 * identified by position.
 */
@Composable
fun ChatMessageList(list: List<ChatMessageItem>, modifier: Modifier, composer: Composer?, flags: Int) {
    LazyColumn(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        items(list) { message ->
            ChatMessageBubble(message)
        }
    }
}
