/*
 * Wraps the app's ViraBottomSheet in a state holder and a composable that add a dismissible
 * switch. AppBottomSheet writes isDismissible into the state on every composition. The veto built
 * in rememberAppSheetState reads that flag whenever the sheet asks to change value, and
 * AppBottomSheet also turns off gestures and back handling. AppSheetState's constructor is
 * internal, so outside this module rememberAppSheetState is the way to get one.
 */
package app.ui.bottomsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.SecureFlagPolicy
import bottomsheet.ViraBottomSheet
import bottomsheet.ViraBottomSheetDefaults
import bottomsheet.ViraBottomSheetState
import bottomsheet.ViraBottomSheetValue
import bottomsheet.rememberViraBottomSheetState

/**
 * The app's modal sheet, drawn through the app's own [ViraBottomSheet]: [isVisible] says whether
 * the sheet is composed at all; show() composes it (it slides in once laid out), hide() slides it
 * out first and only then removes it. [modalState] is the sheet's own state.
 */
class AppSheetState internal constructor(
    val modalState: ViraBottomSheetState,
) {
    val isVisible: Boolean get() = modalState.isVisible

    /** Set by [AppBottomSheet]; while false, a drag, scrim tap or back press can't hide the sheet. */
    internal var isDismissible = true

    fun show() = modalState.show()

    fun hide() = modalState.hide()
}

/**
 * An [AppSheetState] that starts hidden. [confirmValueChange] can veto every change of the sheet's
 * value; a sheet shown as not dismissible also vetoes a drag to Hidden.
 */
@Composable
fun rememberAppSheetState(
    skipPartiallyExpanded: Boolean = true,
    confirmValueChange: (ViraBottomSheetValue) -> Boolean = { true },
): AppSheetState {
    // The veto is remembered once, so it reads confirmValueChange through this updated state to
    // always call the latest lambda.
    val confirm = rememberUpdatedState(confirmValueChange)
    // A one-slot holder breaks a cycle: the veto is needed to build the sheet state, yet it must
    // read isDismissible from the AppSheetState wrapped around that sheet, which is filled in
    // afterwards.
    val holder = remember { arrayOfNulls<AppSheetState>(1) }
    // Example: a move to Hidden while isDismissible is false is refused. Before the holder is
    // filled, null != false lets the move through. Any other value only needs confirmValueChange
    // to agree.
    val veto = remember {
        { value: ViraBottomSheetValue ->
            (value != ViraBottomSheetValue.Hidden || holder[0]?.isDismissible != false) && confirm.value(value)
        }
    }
    val sheet = rememberViraBottomSheetState(skipPartiallyExpanded, veto)
    // Keeps one AppSheetState per sheet state, and the holder is refreshed on every composition.
    return remember(sheet) { AppSheetState(sheet) }.also { holder[0] = it }
}

/** Window options of an [AppBottomSheet]. */
class AppSheetProperties(val securePolicy: SecureFlagPolicy, val shouldDismissOnBackPress: Boolean)

object AppSheetDefaults {
    fun properties(
        securePolicy: SecureFlagPolicy = SecureFlagPolicy.Inherit,
        shouldDismissOnBackPress: Boolean = true,
    ): AppSheetProperties = AppSheetProperties(securePolicy, shouldDismissOnBackPress)
}

/**
 * Shows [content] in a modal sheet over the screen. When [isDismissible] is false the sheet can
 * only be closed by the caller (hide()); [onDismissRequest] runs when the user closes it with back.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBottomSheet(
    sheetState: AppSheetState,
    modifier: Modifier = Modifier,
    isDismissible: Boolean = true,
    showDragHandle: Boolean = true,
    properties: AppSheetProperties = AppSheetDefaults.properties(),
    onDismissRequest: () -> Unit = { sheetState.hide() },
    content: @Composable ColumnScope.() -> Unit,
) {
    // Written on each composition, so the veto always sees the current flag.
    sheetState.isDismissible = isDismissible
    // Back closes the sheet only when the properties allow it and the sheet is dismissible.
    val dismissOnBack = properties.shouldDismissOnBackPress && isDismissible
    ViraBottomSheet(
        sheetState = sheetState.modalState,
        modifier = modifier,
        gesturesEnabled = isDismissible,
        dragHandle = if (showDragHandle) ({ BottomSheetDefaults.DragHandle() }) else null,
        sheetProperties = ViraBottomSheetDefaults.properties(properties.securePolicy, false, isDismissible),
        onBackPressed = { if (dismissOnBack) onDismissRequest() },
    ) {
        // The Column gives content its ColumnScope.
        Column(content = content)
    }
}
