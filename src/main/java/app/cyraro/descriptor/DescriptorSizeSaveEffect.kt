package app.cyraro.descriptor

import androidx.compose.foundation.lazy.LazyListState

/**
 * Scrolls the list to a stored position when run; construct with -1 to make it a no-op.
 */
class DescriptorSizeSaveEffect(
    private val index: Int,
    private val listState: LazyListState
) {
    suspend operator fun invoke() {
        // -1 means nothing is selected, so there is nothing to scroll to
        if (index != -1) {
            listState.scrollToItem(index)
        }
    }
}
