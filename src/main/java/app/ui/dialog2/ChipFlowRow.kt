/*
 * Renders the chips of the group named by selectedKey, marking a chip selected when its name is in
 * selectedChips and reporting each tap through onChipToggle with the flipped selection flag.
 */
package app.ui.dialog2

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import chip.ChipState
import chip.Keyword
import widget.Chip

/**
 * 当前选中组的 Chip 横向流式布局；读取 [selectedKey] 以在切换分组时重组。
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowRowScope.ChipFlowRow(
    chipGroups: Map<String, Set<Keyword>>,
    selectedKey: MutableState<String>,
    selectedChips: ArrayList<String>,
    onChipToggle: (Keyword, Boolean) -> Unit,
) {
    // Keying on the group name drops the previous group's chip compositions when the group
    // changes, so chip slots are not reused across groups.
    key(selectedKey.value) {
        // A group name missing from the map shows no chips instead of failing.
        val chips = chipGroups[selectedKey.value] ?: emptyList()
        chips.forEach { chip ->
            val isSelected = chip.name in selectedChips
            val chipState = if (isSelected) {
                ChipState.DefaultSelected
            } else {
                ChipState.Normal
            }
            Chip(
                chip = chip,
                chipState = chipState,
                onClick = {
                    onChipToggle(chip, !isSelected)
                }
            )
            // Gives an 8dp gap after every chip, the last one included.
            Spacer(modifier = Modifier.size(8.dp))
        }
    }
}
