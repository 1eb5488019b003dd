/*
 * Holds the current selection as observable Compose state. updateSelection replaces the
 * TooltipData list, marks entries equal to the last pair as selected, asks the repository to
 * scroll to that line, and then sets the selection flag.
 */
package app.ui3

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import model.Selection

class SelectionHolder(selection: Selection.Config, private val repository: SelectionRepository) {
    val selectedItems = SnapshotStateList<TooltipData>()
    val hasSelection = mutableStateOf(false)
    val hasSelectionFlow = hasSelection

    suspend fun updateSelection(selectedText: List<Pair<ConfigRepository, Int?>>) {
        selectedItems.clear()
        val lastSelectedItem = selectedText.lastOrNull()

        // Marking compares whole pairs, so an earlier entry with the same locale and line as the
        // last one is marked selected too.
        val items = selectedText.map { (locale, prevLine) ->
            TooltipData(
                locale = locale,
                isSelected = mutableStateOf(lastSelectedItem == Pair(locale, prevLine)),
                prevLineIndex = prevLine
            )
        }

        selectedItems.addAll(items)

        // Scroll to the last selected line, if it has one
        val scrollIndex = selectedItems.lastOrNull()?.prevLineIndex
        if (scrollIndex != null) repository.scrollTo(scrollIndex)

        // An empty input list clears both the items and the flag.
        hasSelection.value = selectedText.isNotEmpty()
    }
}
