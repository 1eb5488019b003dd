/*
 * Renders the chat's bottom sheet. A composable wrapper reads the current sheet type from the view
 * model's session state flow. It passes that type to SheetHost.Content, together with a
 * ChatSheetContent built from its own constructor dependencies.
 */
package app.meltevex.chat

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import app.action.ActionResult
import app.rating.RatingPreferences
import app.state.ScreenScope
import bottomsheet.ScreenNavigator
import bottomsheet.SheetHost
import sheet.SheetScope

private class ChatBottomSheetContent(
    private val viewModel: ChatViewModel,
    private val sheetState: ScreenNavigator,
    private val chatInfo: RatingPreferences,
    private val scope: ScreenScope,
    private val onAction: suspend () -> ActionResult,
    private val tooltipState: MutableState<Boolean>,
    private val context: Context,
) {

    @Composable
    operator fun invoke(sheet: SheetScope) {
        // The state flow is collected as Compose state, so later changes trigger recomposition.
        val sheetType = viewModel.sessionStateFlow.collectAsState().value
        // The three null arguments are passed by position. A new ChatSheetContent is created on
        // every recomposition from the same captured dependencies.
        SheetHost.Content(
            sheetType,
            null,
            null,
            null,
            content = ChatSheetContent(
                sheetState = sheetState,
                chatInfo = chatInfo,
                scope = scope,
                onAction = onAction,
                tooltipState = tooltipState,
                context = context
            )
        )
    }
}
