/*
 * Renders one DescriptorChip from a lazy list as a ChipComponent, always with the
 * SelectedWithNormalBackground appearance. Each click handler is a DescriptorItemClickAction
 * remembered per onSelect and item, so a tap reports the chip's label.
 */
package app.cyraro.descriptor

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.chip.ChipComponent
import app.ui.chip.model.ChipAppearance
import app.ui.chip.model.DescriptorChip

class DescriptorItemGridContent(
    private val items: List<DescriptorChip>,
    private val onSelect: (String) -> Unit
) {
    @Composable
    operator fun invoke(
        columnState: LazyItemScope,
        index: Int
    ) {
        // The index must fall within items; an index outside that range throws.
        val item = items[index]
        ChipComponent(
            state = item,
            uiState = ChipAppearance.SelectedWithNormalBackground,
            onClick = remember(onSelect, item) {
                DescriptorItemClickAction(
                    onSelect = onSelect,
                    item = item
                )
            }
        )
    }
}
