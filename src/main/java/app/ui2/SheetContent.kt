/*
 * Renders whichever bottom sheet is active by matching its type. Generated messages become an
 * action, plain-text or spannable sheet; palette editing becomes a search bar; color preview gets
 * back and open actions. All actions go through the held controller, handlers and navigator.
 */
package app.ui2

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.haptics.HapticsController
import app.sheet.SheetNavigator
import app.ui.actions.SheetController
import app.ui.preview.ColorPreviewSheet
import app.ui.screen.MessageSheet
import bottomsheet.ScreenNavigator
import app.ui.screen.SearchBar
import app.ui.screen.SpannableSheet
import app.ui.text.SpannableHandler

class SheetContent(
    val isSheetActive: SheetController,
    val sheetVisible: RequestStatus,
    val onSpannableClick: SpannableHandler,
    val vibrator: HapticsController,
    val amplitude: SheetNavigator,
    val permissionHandler: Context
) {
    @Composable
    operator fun invoke(activeSheet: BottomSheet) {
        // Each BottomSheet case is matched in turn: the two classes by type and ColorPreview by
        // equality.
        when (activeSheet) {
            is BottomSheet.GenerateFlavor -> {
                val messageRes = activeSheet.message.resId
                // All three kinds use the same message resource id; only the Text kind resolves it
                // to a string here.
                when (activeSheet.kind) {
                    SheetKind.Action -> {
                        val onAction = remember(sheetVisible) { { sheetVisible.onSheetAction() } }
                        ScreenNavigator(messageRes, isSheetActive, onAction)
                    }
                    SheetKind.Text -> MessageSheet(stringResource(messageRes), isSheetActive)
                    SheetKind.Spannable -> SpannableSheet(messageRes, onSpannableClick, isSheetActive)
                }
            }
            is BottomSheet.EditPalette -> {
                // Also keyed on the sheet, so a new EditPalette instance gets a callback that
                // performs that instance rather than the previous one.
                val onConfirm = remember(vibrator, activeSheet) { { vibrator.perform(activeSheet) } }
                SearchBar(onConfirm, { amplitude.close() })
            }
            // The open action hands the held Context to the navigator, and back simply calls back
            // on it.
            BottomSheet.ColorPreview -> ColorPreviewSheet(
                null,
                { amplitude.back() },
                { amplitude.open(permissionHandler) }
            )
        }
    }
}
