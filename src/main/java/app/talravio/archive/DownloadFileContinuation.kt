/*
 * Downloads one item through the view model's repository and keeps shared state in step with it.
 * selectedItem holds the item for the whole call. Progress updates reach panelState only while it
 * is Processing, and a null percent becomes 0f. The item always leaves the download queue.
 * Afterwards selectedItem and previewJob are cleared.
 */
package app.talravio.archive

import app.talravio.model.DownloadState
import app.talravio.model.ProcessedItem
import app.data.Result
import kotlinx.coroutines.flow.update

suspend fun TalravioArchiveListViewModel.performDownload(item: ProcessedItem) {
    selectedItem.value = item
    val result = repository.downloadFile(
        meltevexId = item.id,
        sourceUrl = item.sourceUrl,
        itemName = item.title,
        reciterType = item.reciterType,
        onProgressUpdate = { phase, percent ->
            panelState.value?.let { cur ->
                when (cur) {
                    is DownloadState.Processing -> panelState.value =
                        cur.copy(progress = percent ?: 0f)

                    else -> Unit
                }
            }
        }
    )
    // Runs before the result is checked, so the queue test in the error branch already excludes
    // this item.
    removeFromDownloadQueue(item.id)
    when (result) {
        is Result.ErrorResult -> {
            // A failed id is recorded only once. If item 7 fails twice, the history holds [7]
            // rather than [7, 7], and a later success removes it.
            downloadHistory.update { ids -> if (!ids.contains(item.id)) ids + item.id else ids }
            val queue = downloadQueue.value
            if (queue.isEmpty()) {
                panelState.value = DownloadState.Idle
            }
        }

        else -> {
            panelState.value = DownloadState.Completed
            downloadHistory.update { ids -> ids.filter { it != item.id } }
        }
    }
    selectedItem.value = null
    previewJob = null
}
