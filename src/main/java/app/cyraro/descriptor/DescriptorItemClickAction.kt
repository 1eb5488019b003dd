/*
 * A click handler that passes the captured chip's label string, not the chip itself, to onSelect.
 */
package app.cyraro.descriptor

import app.ui.chip.model.DescriptorChip

class DescriptorItemClickAction(
    private val onSelect: (String) -> Unit,
    private val item: DescriptorChip
) : () -> Unit {
    override fun invoke() {
        onSelect(item.label)
    }
}
