/*
 * Rebuilds a ViraBottomSheetState from a saved list, as a restore function with fixed density,
 * options and scope.
 */
package bottomsheet

import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope

internal class SheetValueChangeMapper(
    private val density: Density,
    private val skipPartiallyExpanded: Boolean,
    private val confirmValueChange: (ViraBottomSheetValue) -> Boolean,
    private val scope: CoroutineScope
) : (List<Any?>) -> ViraBottomSheetState {

    override fun invoke(args: List<Any?>): ViraBottomSheetState {
        // The list must hold, in order, a Boolean, a Boolean and a ViraBottomSheetValue, or a cast
        // throws.
        val isVisible = args[0] as Boolean
        val isHiding = args[1] as Boolean
        val savedValue = args[2] as ViraBottomSheetValue
        // A sheet saved mid-hide is not shown again: isVisible=true with isHiding=true starts at
        // the saved value with no show().
        val shouldShow = isVisible && !isHiding
        val initialValue =
            if (isVisible) savedValue else ViraBottomSheetValue.Hidden
        val state = BottomSheetState(
            density = density,
            skipPartiallyExpanded = skipPartiallyExpanded,
            fullHeight = false,
            initialValue = initialValue,
            confirmValueChange = confirmValueChange
        )
        val sheetState = ViraBottomSheetState(state, scope)
        // A new state has isHiding false, so show() only sets visibility and does not animate the
        // inner state.
        if (shouldShow) sheetState.show()
        return sheetState
    }
}
