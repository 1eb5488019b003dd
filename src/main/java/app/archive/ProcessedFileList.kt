/*
 * Shows a lazily composed, scrolling column of processed-file rows and passes each row's click,
 * which carries that file's id, to the caller's handler.
 */
package app.archive

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable

@Composable
fun ProcessedFileList(
    models: List<ProcessedFileSummary>,
    onItemClick: (Int) -> Unit
) {
    LazyColumn {
        // Each summary in the list gets one ProcessedFileRow, in list order.
        items(models) { item ->
            ProcessedFileRow(
                archiveViewProcessed = item,
                onItemClick = { onItemClick(it) }
            )
        }
    }
}
