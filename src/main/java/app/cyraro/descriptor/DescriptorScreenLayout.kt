/*
 * Lays out the descriptor chips in a horizontally scrolling row that fills the width, with 16 dp
 * of side padding and 12 dp between chips. The caller supplies listState, so other code can scroll
 * this row. Each position is drawn by DescriptorItemGridContent, which passes the tapped chip's
 * label to onSelect.
 */
package app.cyraro.descriptor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.chip.model.DescriptorChip

class DescriptorScreenLayout(
    private val listState: LazyListState,
    private val items: List<DescriptorChip>,
    private val onSelect: (String) -> Unit
) {
    @Composable
    operator fun invoke() {
        Row {
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                state = listState,
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // No key is given, so items are identified by position. The content-type lambda
                // returns null for every index, which puts all chips into a single content type
                // for reuse.
                items(
                    count = items.size,
                    contentType = { index -> DescriptorNullMapper(items[index]) }
                ) { index ->
                    DescriptorItemGridContent(items, onSelect)(this, index)
                }
            }
        }
    }
}
