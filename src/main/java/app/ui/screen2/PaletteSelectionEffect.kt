/*
 * Unless the selected flag is already set, scrolls the list to the first item whose style equals
 * the selected option. With no match it returns without scrolling or flagging.
 */
package app.ui.screen2

import androidx.compose.foundation.lazy.LazyListState
import app.state3.I_2
import app.state3.w0_2

internal suspend fun PaletteSelectionEffect(
    selectionScope: LazyListState,
    viewModel: PaletteStylizationViewModel,
    selectedFlag: w0_2<Boolean>,
    optionsFlow: I_2<List<PaletteStylizationItemView>>,
    selectedOptionFlow: w0_2<PaletteEnhancementViewModel>,
) {
    if (selectedFlag.value) return

    val list = optionsFlow.value
    val matchedCategory = list.firstOrNull {
        it.style == selectedOptionFlow.value
    } ?: return

    val matchedIndex = list.indexOf(matchedCategory)
    selectionScope.animateScrollToItem(matchedIndex)
    // animateScrollToItem suspends until the scroll ends, so the retry flag is set only after
    // that.
    viewModel.isRetryPending.value = true
}
