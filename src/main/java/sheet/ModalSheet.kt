package sheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.window.SecureFlagPolicy
import bottomsheet.ViraBottomSheet
import bottomsheet.ViraBottomSheetDefaults
import bottomsheet.ViraBottomSheetState

// Wrappers only where a caller's call shape differs from bottomsheet's; the state and its remember
// function are imported from bottomsheet under the callers' names.

/** Window options of a modal sheet: whether back closes it. */
data class SheetProperties(val shouldDismissOnBackPress: Boolean = true)

/** Window options of a modal sheet: whether it draws behind the system bars. */
data class ModalSheetProperties(val decorFitsSystemWindows: Boolean = true)

/** Closes the sheet, as [ViraBottomSheetState.hide]. */
fun ViraBottomSheetState.dismiss() = hide()

/** The sheet of the history screen: outside taps, drags and back close it only where allowed (back runs [onDismissRequest]). */
@Composable
fun ModalSheet(sheetState: ViraBottomSheetState, dismissOnClickOutside: Boolean = true, sheetGesturesEnabled: Boolean = true, shape: Shape = ViraBottomSheetDefaults.ExpandedShape, properties: SheetProperties = SheetProperties(), onDismissRequest: () -> Unit = { sheetState.hide() }, content: @Composable () -> Unit) =
    ViraBottomSheet(sheetState, gesturesEnabled = sheetGesturesEnabled, shape = shape, sheetProperties = ViraBottomSheetDefaults.properties(SecureFlagPolicy.Inherit, properties.shouldDismissOnBackPress, dismissOnClickOutside), onBackPressed = { if (properties.shouldDismissOnBackPress) onDismissRequest() }, content = content)

/** The same sheet under the names the voice-to-voice screen uses (state, back and outside taps). */
@Composable
fun ModalSheet(state: ViraBottomSheetState, dismissOnBackPress: Boolean, dismissOnClickOutside: Boolean, properties: ModalSheetProperties = ModalSheetProperties(), content: @Composable () -> Unit) =
    ModalSheet(state, dismissOnClickOutside, properties = SheetProperties(dismissOnBackPress), content = content)

/** Whether the sheet is open (shown and not yet hidden), as [ViraBottomSheetState.isVisible]. */
fun ViraBottomSheetState.isOpen(): Boolean = isVisible

/** The sheet's own anchored state, as [ViraBottomSheetState.bottomSheetState]. */
val ViraBottomSheetState.sheetState get() = bottomSheetState

/** The modal sheet of [sheetController], as [ViraBottomSheet]. */
@Composable
fun AppModalBottomSheet(sheetController: ViraBottomSheetState, content: @Composable () -> Unit) = ViraBottomSheet(sheetState = sheetController, content = content)
