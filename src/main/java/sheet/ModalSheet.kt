package sheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.window.SecureFlagPolicy
import bottomsheet.ViraBottomSheet
import bottomsheet.ViraBottomSheetDefaults
import bottomsheet.ViraBottomSheetState
import bottomsheet.rememberViraBottomSheetState

/**
 * The modal sheet the screens import from `sheet`: the app's [ViraBottomSheet] with the window
 * options the callers name. Its state is the [ViraBottomSheetState] (show, hide, isVisible).
 */
typealias ModalSheetState = ViraBottomSheetState

/** Window options of a modal sheet: whether back closes it. */
data class SheetProperties(val shouldDismissOnBackPress: Boolean = true)

/** Window options of a modal sheet: whether it draws behind the system bars. */
data class ModalSheetProperties(val decorFitsSystemWindows: Boolean = true)

/** A sheet state that starts hidden and opens fully (no half-expanded stop). */
@Composable
fun rememberSheetState(): ModalSheetState = rememberViraBottomSheetState(skipPartiallyExpanded = true)

@Composable
fun rememberModalSheetState(): ModalSheetState = rememberViraBottomSheetState(skipPartiallyExpanded = true)

/** Closes the sheet, as [ViraBottomSheetState.hide]. */
fun ModalSheetState.dismiss() = hide()

/**
 * A modal sheet that closes on a tap outside only when [dismissOnClickOutside], on back only when
 * [properties] allow it (then [onDismissRequest] runs), and can be dragged only when
 * [sheetGesturesEnabled].
 */
@Composable
fun ModalSheet(
    sheetState: ModalSheetState,
    dismissOnClickOutside: Boolean = true,
    sheetGesturesEnabled: Boolean = true,
    shape: Shape = ViraBottomSheetDefaults.ExpandedShape,
    properties: SheetProperties = SheetProperties(),
    onDismissRequest: () -> Unit = { sheetState.hide() },
    content: @Composable () -> Unit
) {
    ViraBottomSheet(
        sheetState = sheetState,
        gesturesEnabled = sheetGesturesEnabled,
        shape = shape,
        sheetProperties = ViraBottomSheetDefaults.properties(
            windowType = SecureFlagPolicy.Inherit,
            dismissOnBackPress = properties.shouldDismissOnBackPress,
            dismissOnClickOutside = dismissOnClickOutside
        ),
        onBackPressed = { if (properties.shouldDismissOnBackPress) onDismissRequest() },
        content = content
    )
}

/** The same sheet with the names the voice-to-voice screen uses (state, back and outside taps). */
@Composable
fun ModalSheet(
    state: ModalSheetState,
    dismissOnBackPress: Boolean,
    dismissOnClickOutside: Boolean,
    properties: ModalSheetProperties = ModalSheetProperties(),
    content: @Composable () -> Unit
) {
    ModalSheet(
        sheetState = state,
        dismissOnClickOutside = dismissOnClickOutside,
        properties = SheetProperties(shouldDismissOnBackPress = dismissOnBackPress),
        content = content
    )
}

/** Whether the sheet is open (shown and not yet hidden), as [ViraBottomSheetState.isVisible]. */
fun ModalSheetState.isOpen(): Boolean = isVisible

/** The sheet's own anchored state, as [ViraBottomSheetState.bottomSheetState]. */
val ModalSheetState.sheetState get() = bottomSheetState

/** The modal sheet of [sheetController], as [ViraBottomSheet]. */
@Composable
fun AppModalBottomSheet(sheetController: ModalSheetState, content: @Composable () -> Unit) = ViraBottomSheet(sheetState = sheetController, content = content)
