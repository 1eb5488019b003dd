/*
 * Animates the sheet to PartiallyExpanded in a coroutine on the state's scope, returning
 * immediately.
 */
package bottomsheet

import kotlinx.coroutines.launch

internal fun ViraBottomSheetState.halfExpand() {
    scope.launch {
        val targetValue =
            ViraBottomSheetValue.PartiallyExpanded
        bottomSheetState.animateTo(targetValue)
    }
}
