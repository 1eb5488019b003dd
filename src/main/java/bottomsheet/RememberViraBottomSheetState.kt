package bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalDensity

/**
 * A [ViraBottomSheetState] that starts hidden and survives recreation: it saves isVisible,
 * isHiding and the sheet's value, and [SheetValueChangeMapper] rebuilds it from that list.
 */
@Composable
fun rememberViraBottomSheetState(
    skipPartiallyExpanded: Boolean = false,
    confirmValueChange: (ViraBottomSheetValue) -> Boolean = { true }
): ViraBottomSheetState {
    val density = LocalDensity.current
    val scope = rememberCoroutineScope()
    return rememberSaveable(
        skipPartiallyExpanded, confirmValueChange,
        saver = listSaver<ViraBottomSheetState, Any?>(
            save = { listOf(it.isVisible, it.isHiding, it.bottomSheetState.currentValue) },
            restore = SheetValueChangeMapper(density, skipPartiallyExpanded, confirmValueChange, scope)
        )
    ) {
        ViraBottomSheetState(
            BottomSheetState(
                density = density,
                skipPartiallyExpanded = skipPartiallyExpanded,
                fullHeight = false,
                initialValue = ViraBottomSheetValue.Hidden,
                confirmValueChange = confirmValueChange
            ),
            scope
        )
    }
}
