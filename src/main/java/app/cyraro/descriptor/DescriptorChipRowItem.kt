/*
 * Renders one StyleItem from a lazy list as a clickable ChipSurface and marks the chip that
 * matches the current selection. Each click handler is a SelectItemAction remembered per onSelect
 * and item, so a tap passes that StyleItem to onSelect.
 */
package app.cyraro.descriptor

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.cyraro.style.StyleItem
import app.ui.chip.ChipSurface

class DescriptorChipRowItem(
    private val items: List<StyleItem>,
    private val selected: StyleItem,
    private val onSelect: (StyleItem) -> Unit
) {
    @Composable
    operator fun invoke(
        columnState: LazyItemScope,
        index: Int
    ) {
        val item = items[index]
        // Selection uses equals, so two equal items in the list both show as selected.
        val isSelected = item == selected
        ChipSurface(
            item = item,
            isSelected = isSelected,
            isClickable = true,
            onClick = remember(onSelect, item) {
                SelectItemAction(onSelect, item)
            },
            animator = null
        )
    }
}
