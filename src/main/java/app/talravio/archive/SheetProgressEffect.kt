/*
 * Turns the bottom sheet's current state, its target state and the expand fraction into one
 * progress value written to animatedProgress. Calling run again after any of them changes
 * recomputes that value.
 */
package app.talravio.archive

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import bottomsheet.ViraBottomSheetValue as SheetValue

internal class SheetProgressEffect(
    private val sheetState: MutableState<SheetValue>,
    private val targetSheetState: MutableState<SheetValue>,
    private val expandFraction: MutableFloatState,
    private val animatedProgress: MutableFloatState
) {
    // Progress is 0 when hidden or partially expanded, 1 when expanded,
    // and follows the fraction while moving between partial and full expansion.
    fun run() {
        // Hidden to PartiallyExpanded and every move toward Hidden pin progress at 0, whatever the
        // fraction is.
        val target =
            if (
                (sheetState.value == SheetValue.Hidden && targetSheetState.value == SheetValue.PartiallyExpanded) ||
                (sheetState.value == SheetValue.PartiallyExpanded && targetSheetState.value == SheetValue.Hidden) ||
                (sheetState.value == SheetValue.Expanded && targetSheetState.value == SheetValue.Hidden)
            )
                0f
            else if (sheetState.value == SheetValue.PartiallyExpanded && targetSheetState.value == SheetValue.Expanded)
                expandFraction.floatValue
            else if (sheetState.value == SheetValue.Expanded && targetSheetState.value == SheetValue.PartiallyExpanded)
                // Collapsing reverses the fraction: a fraction of 0.25 while going from Expanded
                // to PartiallyExpanded yields 0.75.
                1 - expandFraction.floatValue
            else if (sheetState.value == SheetValue.PartiallyExpanded)
                0f
            else if (sheetState.value == SheetValue.Expanded)
                1f
            else
                0f

        animatedProgress.floatValue = target
    }
}
