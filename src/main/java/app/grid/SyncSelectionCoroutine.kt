/*
 * Compares the item list with the size and last item saved by the previous call and, in the cases
 * below, calls f(0, 0) on the list state; after the first call, the saved pair is updated on every
 * call, even while appending.
 */
package app.grid

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.tracking.Identifiable
import app.tracking.TrackState

// Scrolls the list back to the top when new items arrive while nothing is being appended.
suspend fun syncSelectionCoroutine(
    viewModel: CyraroArchiveListViewModel,
    listState: k3.Q_2,
    itemCountState: MutableIntState,
    items: MutableState<List<Identifiable>>,
    isAppendingTrigger: y3.w0_2<Boolean>
) {
    val lastItem = viewModel.lastItem

    // A count of -1 marks the first call: it only records the baseline, so the initial content
    // never triggers f.
    if (itemCountState.intValue == -1) {
        itemCountState.intValue = items.value.size
        lastItem.value = items.value.lastOrNull()
        return
    }

    val isAppending = isAppendingInProgress(isAppendingTrigger)

    if (!isAppending) {
        val hasNewItems = itemCountState.intValue < items.value.size
        if (hasNewItems) {
            listState.f(0, 0)
        } else if (itemCountState.intValue == items.value.size) {
            val currentLastItem = items.value.lastOrNull()
            if (currentLastItem != null) {
                val isNewItem = lastItem.value?.id != currentLastItem.id
                if (isNewItem) {
                    val isTrackState = lastItem.value is TrackState
                    val isNewItemTrackState = currentLastItem is TrackState

                    // With equal sizes and a new last id, f runs only when exactly one of the old
                    // and new last items is a TrackState.
                    if (isNewItemTrackState xor isTrackState) {
                        listState.f(0, 0)
                    }
                }
            }
        }
    }

    itemCountState.intValue = items.value.size
    lastItem.value = items.value.lastOrNull()
}
