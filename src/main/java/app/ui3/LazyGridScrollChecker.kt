/*
 * Tracks the scroll direction of a lazy grid by comparing its first visible item index and offset
 * with the last values seen. Those values live in state objects owned by the caller.
 */
package app.ui3

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

class LazyGridScrollChecker(
    val gridState: LazyGridState,
    val lastIndex: MutableIntState,
    val lastOffset: MutableIntState,
    val isScrollingDown: MutableState<Boolean>,
) : () -> Boolean {

    override fun invoke(): Boolean {
        if (gridState.firstVisibleItemIndex != lastIndex.intValue || gridState.firstVisibleItemScrollOffset != lastOffset.intValue) {
            // A lower index, or a smaller offset on the same item, gives true. For example, index
            // 5 to 4 gives true, and offset 40 to 60 on one item gives false.
            isScrollingDown.value =
                (gridState.firstVisibleItemIndex < lastIndex.intValue) ||
                    (
                        gridState.firstVisibleItemIndex == lastIndex.intValue &&
                            gridState.firstVisibleItemScrollOffset < lastOffset.intValue
                        )
            lastIndex.intValue = gridState.firstVisibleItemIndex
            lastOffset.intValue = gridState.firstVisibleItemScrollOffset
        }
        // When nothing has changed since the last call, the previous result is returned again.
        return isScrollingDown.value
    }
}
