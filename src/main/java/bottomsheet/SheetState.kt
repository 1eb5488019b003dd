package bottomsheet

import androidx.compose.runtime.Composable
import sheet.SheetProperties

// The modal sheet under the names the object-removal screen uses; it draws through sheet.ModalSheet.

typealias SheetState = ViraBottomSheetState

@Composable
fun rememberSheetState(confirmValueChange: (ViraBottomSheetValue) -> Boolean = { true }): SheetState =
    rememberViraBottomSheetState(confirmValueChange = confirmValueChange)

object SheetDefaults {
    fun properties(shouldDismissOnBackPress: Boolean = true) = SheetProperties(shouldDismissOnBackPress)
}

/** [dismissible]: an outside tap closes it; [skipHalfExpanded] is taken by the state, not here. */
@Composable
fun ModalSheet(sheetState: SheetState, dismissible: Boolean, skipHalfExpanded: Boolean, properties: SheetProperties, content: @Composable () -> Unit) =
    sheet.ModalSheet(sheetState, dismissOnClickOutside = dismissible, properties = properties, content = content)
