/*
 * Chooses the bottom sheet body for a conversation failure state. Each of the three handled
 * ConversationFailure cases maps to its own screen. Every action object is built from the sheet
 * navigator, and some also take the rating preferences, screen scope, callback, tooltip state or
 * context held by the constructor.
 */
package app.meltevex.chat

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.action.ActionResult
import app.grid.DismissAction
import app.grid.IndexedSlotAction
import app.rating.RatingPreferences
import app.rating.RatingScreen
import app.state.ScreenScope
import app.ui.actions.ContextDismissAction
import app.ui.actions.SheetDismissAction
import app.ui.compose2.ResetAction
import bottomsheet.ScreenNavigator
import conversation.ui.CancelSubmitButtons
import conversation.ui.ConversationErrorScreen
import conversation.ui.ConversationFailure
import res.StringResources

internal class ChatSheetContent(
    private val sheetState: ScreenNavigator,
    private val chatInfo: RatingPreferences,
    private val scope: ScreenScope,
    private val onAction: suspend () -> ActionResult,
    private val tooltipState: MutableState<Boolean>,
    private val context: Context,
) {

    @Composable
    operator fun invoke(sheetType: ConversationFailure) {
        when (sheetType) {
            // The conversation cannot continue, so an error screen is shown whose action resets
            // through the navigator.
            ConversationFailure.UnableToContinueConversation -> {
                ConversationErrorScreen(
                    action = ResetAction(sheetState, 1)
                )
            }

            // For a rating, the title string is resolved first. The screen then gets an indexed
            // slot holding the rating dependencies, plus a dismiss action.
            ConversationFailure.Rating -> {
                val title = StringResources.getString(
                    resId = R.string.meltevex_feedback_dialog_title_short
                )
                RatingScreen(
                    title = title,
                    content = IndexedSlotAction(
                        chatInfo = chatInfo,
                        sheetState = sheetState,
                        scope = scope,
                        onAction = onAction,
                        tooltipState = tooltipState,
                    ),
                    action = DismissAction(chatInfo, sheetState, 1)
                )
            }

            // For a confirmation, both buttons dismiss through the navigator, and only submit also
            // receives the context.
            ConversationFailure.ConfirmAction -> {
                CancelSubmitButtons(
                    null,
                    cancelAction = SheetDismissAction(sheetState, 5),
                    submitAction = ContextDismissAction(context, sheetState, 1)
                )
            }
        }
    }
}
