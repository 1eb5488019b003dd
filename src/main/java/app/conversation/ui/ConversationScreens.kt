/*
 * Shows the list of past conversations from HistoryViewModel and a bottom sheet for acting on one
 * of them. ConversationRoute gets the view model through Hilt and turns clicks into navigation.
 * ConversationScreen collects the view model's flows and owns the sheet state and which sheet kind
 * is selected. ConversationContent then draws the header and either the empty state or the list.
 * The sheet opens by setting the kind first and then showing it. It closes either by tapping
 * outside, for the dismissible kinds, or when the view model's sheetDismissals flow emits.
 */
package app.conversation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import ai.ralrevia.app.R
import app.ui3.ChatUiState
import app.ui3.ChatInitialState as InitialChatUiState
import conversation.ConversationView
import app.meltevex.navigation.MeltevexScreenRoutes
import sheet.ModalSheet
import sheet.SheetProperties
import bottomsheet.ViraBottomSheetState as SheetState
import bottomsheet.rememberViraBottomSheetState as rememberSheetState
import app.theme.AppColors
import app.theme.CardBorder
import app.theme.AppColors.bodyText as TextBody
import widgets.DrawableIcon
import widgets.DrawableImage

/**
 * Connects the view model to the stateless ConversationContent. The rename and delete callbacks go
 * straight to the view model, while the more-button callback only changes local sheet state.
 */
@Composable
fun ConversationScreen(
    viewModel: HistoryViewModel,
    onBackClick: () -> Unit,
    onNewClick: () -> Unit,
    onConversationClick: (ConversationView) -> Unit,
) {
    val conversations by viewModel.conversations.collectAsStateWithLifecycle()
    // InitialChatUiState stands in until the flow's first emission, so the sheet content always
    // gets a non-null state.
    val chatUiState by viewModel.chatUiState.collectAsStateWithLifecycle(initialValue = InitialChatUiState)
    val listState = rememberLazyListState()
    val sheetState = rememberSheetState()
    // The Saver stores nothing and restores None, so after the state is recreated the selected
    // sheet kind goes back to None instead of the last chosen conversation. Destructuring the
    // MutableState gives the current value and a setter.
    val (sheet, setSheet) = rememberSaveable(
        saver = Saver<MutableState<ConversationSheet>, Any>(
            save = { null },
            restore = { mutableStateOf(ConversationSheet.None) },
        ),
    ) { mutableStateOf<ConversationSheet>(ConversationSheet.None) }

    // The Unit key starts this collector once and keeps it for as long as the screen is composed.
    // Every emission hides the sheet, whatever kind is showing, including Rename and Delete.
    LaunchedEffect(Unit) {
        viewModel.sheetDismissals.collect { sheetState.hide() }
    }

    // In onMoreClick the kind is set to Options for the tapped conversation before show() is
    // called, so the sheet becomes visible already holding that conversation.
    ConversationContent(
        conversations = conversations,
        sheetState = sheetState,
        listState = listState,
        chatUiState = chatUiState,
        sheet = sheet,
        setSheet = setSheet,
        onBackClick = onBackClick,
        onNewClick = onNewClick,
        onMoreClick = { conversation ->
            setSheet(ConversationSheet.Options(conversation))
            sheetState.show()
        },
        onConversationClick = onConversationClick,
        onRename = viewModel::renameConversation,
        onDelete = viewModel::deleteConversation,
    )
}

/**
 * Takes all of its state as parameters and holds none of its own, so it can be driven directly
 * with fixed lists and states.
 */
@Composable
fun ConversationContent(
    conversations: List<ConversationView>,
    sheetState: SheetState,
    listState: LazyListState,
    chatUiState: ChatUiState,
    sheet: ConversationSheet,
    setSheet: (ConversationSheet) -> Unit,
    onBackClick: () -> Unit,
    onNewClick: () -> Unit,
    onMoreClick: (ConversationView) -> Unit,
    onConversationClick: (ConversationView) -> Unit,
    onRename: (String, String) -> Unit,
    onDelete: (String) -> Unit,
) {
    Scaffold(
        topBar = {
            ConversationHeader(
                onBackClick = onBackClick,
                onNewClick = onNewClick,
                modifier = Modifier,
            )
        },
        backgroundColor = MaterialTheme.colors.primary,
    ) { padding ->
        // history content
        Box(modifier = Modifier.padding(padding)) {
            // An empty list replaces the whole list area with EmptyState; there is no header row
            // or placeholder item.
            if (conversations.isEmpty()) {
                EmptyState()
            } else {
                ConversationList(
                    list = conversations,
                    onMoreClick = onMoreClick,
                    onConversationClick = onConversationClick,
                    listState = listState,
                )
            }
        }
    }

    // The sheet is composed only while sheetState is visible, so hiding it removes ModalSheet and
    // its content from composition.
    if (sheetState.isVisible) {
        // rememberUpdatedState makes onDismissRequest read the sheet kind at the moment it is
        // called, not the kind captured when the lambda was created.
        val currentSheet = rememberUpdatedState(sheet)
        val shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
        // Only the options sheet may be dismissed; rename and delete must be finished or cancelled
        ModalSheet(
            sheetState = sheetState,
            dismissOnClickOutside = when (currentSheet.value) {
                // Both when blocks are exhaustive over the four kinds. For example, Options allows
                // outside taps and drag gestures, while Rename turns both off so the sheet cannot
                // be swiped away mid-edit.
                ConversationSheet.None, is ConversationSheet.Options -> true
                is ConversationSheet.Rename, is ConversationSheet.Delete -> false
            },
            sheetGesturesEnabled = when (currentSheet.value) {
                ConversationSheet.None, is ConversationSheet.Options -> true
                is ConversationSheet.Rename, is ConversationSheet.Delete -> false
            },
            shape = shape,
            properties = SheetProperties(shouldDismissOnBackPress = false),
            onDismissRequest = {
                if (currentSheet.value == ConversationSheet.None || currentSheet.value is ConversationSheet.Options) {
                    // Only None and Options hide on a dismiss request, and back press is turned
                    // off through SheetProperties. Rename and Delete therefore close only through
                    // their own content or the view model's dismissal flow.
                    sheetState.hide()
                }
            },
        ) {
            // Passing setSheet and sheetState hands the content what it needs to change the sheet
            // kind or hide the sheet itself.
            ConversationSheetContent(
                sheet = currentSheet.value,
                chatUiState = chatUiState,
                onDelete = onDelete,
                setSheet = setSheet,
                sheetState = sheetState,
                onRename = onRename,
            )
        }
    }
}

/**
 * Fills the available width and spaces items 16dp apart, with 16dp side and 12dp top and bottom
 * padding.
 */
@Composable
fun ConversationList(
    list: List<ConversationView>,
    onMoreClick: (ConversationView) -> Unit,
    onConversationClick: (ConversationView) -> Unit,
    listState: LazyListState,
) {
    LazyColumn(
        modifier = Modifier.fillMaxWidth(1f),
        state = listState,
        contentPadding = PaddingValues(
            start = 16.dp,
            top = 12.dp,
            end = 16.dp,
            bottom = 12.dp
        ),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Each row gets its own no-argument lambda that captures its conversation, so the more
        // button reports the right item.
        items(list) { conversation ->
            ConversationItem(
                conversation = conversation,
                onMoreClick = { onMoreClick(conversation) },
                onConversationClick = onConversationClick,
                modifier = Modifier,
            )
        }
    }
}

/**
 * One card showing the title, the last message, the creation date and, when present, the voice
 * chat count. Tapping the card opens the conversation.
 */
@Composable
fun ConversationItem(
    conversation: ConversationView,
    onMoreClick: () -> Unit,
    onConversationClick: (ConversationView) -> Unit,
    modifier: Modifier,
) {
    val context = LocalContext.current

    // Cache the shape so we don't allocate it on every recomposition
    val shape = remember { RoundedCornerShape(16) }

    // Modifier order matters here. clip comes before clickable so the ripple stays inside the
    // rounded corners. padding comes after clickable, so the 8dp padding is part of the tappable
    // area.
    Column(
        modifier = modifier
            .background(
                color = AppColors.CardBackground,
                shape = shape
            )
            .clip(shape)
            .border(0.5.dp, CardBorder, shape)
            .clickable { onConversationClick(conversation) }
            .padding(8.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(1f),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the title whatever width is left after the spacer and icon, and the
            // title ellipsizes on one line. This keeps the more icon visible however long the
            // title is.
            Text(
                text = conversation.title,
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .weight(1f),
                color = AppColors.TextPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.subtitle2,
            )

            Spacer(modifier = Modifier.width(4.dp))

            // The icon has its own clickable, which takes the tap, so pressing it opens the
            // options sheet instead of the conversation.
            DrawableIcon(
                R.drawable.ellipsis_vertical,
                null,
                Modifier
                    .background(Color.Transparent, shape)
                    .clip(shape)
                    .clickable { onMoreClick() }
                    .padding(8.dp),
            )
        }

        Spacer(modifier = Modifier.height(4.dp))

        // last message
        Text(
            text = conversation.lastMessage,
            modifier = Modifier.fillMaxWidth(1f),
            color = TextBody,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.body2,
        )

        Spacer(modifier = Modifier.height(12.dp))

        // date of creation
        Row(
            modifier = Modifier.fillMaxWidth(1f),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            DrawableIcon(R.drawable.calendar, null, tint = AppColors.IconTint)

            Spacer(modifier = Modifier.width(4.dp))

            Text(
                text = conversation.createdAtFormatted,
                color = AppColors.TextSecondary,
                style = MaterialTheme.typography.caption,
            )

            // The divider, bubble icon and count appear only when the count is positive. A count
            // of 0 leaves just the calendar icon and date.
            if (conversation.voiceChatCounts > 0) {
                Spacer(modifier = Modifier.size(8.dp))

                // A 1dp by 16dp vertical bar that separates the date from the voice chat count.
                Box(
                    modifier = Modifier
                        .width(1.dp)
                        .background(AppColors.DividerColor)
                        .clip(RoundedCornerShape(1.dp))
                        .height(16.dp)
                )

                Spacer(modifier = Modifier.size(4.dp))

                DrawableIcon(R.drawable.ic_chat_bubble, null, tint = AppColors.IconTint)

                Spacer(modifier = Modifier.width(4.dp))

                // The count is passed as a format argument to the string resource, so the resource
                // decides how the number is shown.
                Text(
                    text = context.getString(R.string.conversation_voice_chat_number, conversation.voiceChatCounts),
                    color = AppColors.TextSecondary,
                    style = MaterialTheme.typography.caption,
                )
            }
        }
    }
}

/**
 * Vertically places the empty-state image and texts. The top and bottom spacers, weighted 1 and 2,
 * split the leftover height 1:2. For example, with 300dp spare, 100dp goes above the content and
 * 200dp below.
 */
@Composable
fun EmptyState() {
    Column(
        modifier = Modifier.fillMaxSize(1f),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(
            modifier = Modifier
                .fillMaxHeight(1f)
                .weight(1f)
        )

        DrawableImage(
            R.drawable.img_empty_archive,
            null,
            Modifier.size(200.dp),
            contentScale = ContentScale.Fit,
        )

        Spacer(modifier = Modifier.height(24.dp))

        Text(
            text = stringResource(R.string.global_empty_state),
            modifier = Modifier,
            color = AppColors.TextPrimary,
            style = MaterialTheme.typography.subtitle1,
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = stringResource(R.string.conversation_empty_state),
            modifier = Modifier,
            color = AppColors.TextSecondary,
            style = MaterialTheme.typography.caption,
        )

        Spacer(
            modifier = Modifier
                .fillMaxHeight(1f)
                .weight(2f)
        )
    }
}

/**
 * Builds the chat route with a null id for a new chat, or with the conversation's id to open an
 * existing one. Back pops the current entry.
 */
@Composable
fun ConversationRoute(
    navigator: NavController,
) {
    val viewModel = hiltViewModel<HistoryViewModel>()
    ConversationScreen(
        viewModel = viewModel,
        onBackClick = { navigator.popBackStack() },
        onNewClick = { navigator.navigate(MeltevexScreenRoutes.MeltevexChatRoute.buildRoute(null)) },
        onConversationClick = { conversation -> navigator.navigate(MeltevexScreenRoutes.MeltevexChatRoute.buildRoute(conversation.id)) },
    )
}

/**
 * A back button, a title that takes the remaining width through weight(1f), and an add button. The
 * title uses the theme's background color because the Scaffold behind it is painted in the primary
 * color.
 */
@Composable
fun ConversationHeader(
    onBackClick: () -> Unit,
    onNewClick: () -> Unit,
    modifier: Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // back button
        IconButton(onClick = { onBackClick() }) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }

        Spacer(modifier = Modifier.width(8.dp))

        Text(
            text = stringResource(R.string.conversation_header),
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colors.background,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.subtitle2,
        )

        // Calls onNewClick, which ConversationRoute maps to the chat route with a null id.
        IconButton(onClick = { onNewClick() }) {
            Icon(Icons.Filled.Add, contentDescription = null)
        }
    }
}
