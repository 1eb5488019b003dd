/*
 * Infers a lazy list's scroll direction on each call from changes in its first visible index and
 * offset, storing them in the state holders passed in.
 */
package app.ui3

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

class LazyListScrollChecker(
    val listState: LazyListState,
    val lastIndex: MutableIntState,
    val lastOffset: MutableIntState,
    val isScrollingDown: MutableState<Boolean>,
) : () -> Boolean {

    override fun invoke(): Boolean {
        if (listState.firstVisibleItemIndex != lastIndex.intValue || listState.firstVisibleItemScrollOffset != lastOffset.intValue) {
            // Gives true when the list moved toward its start; for example, index 3 at offset 10
            // after index 3 at offset 25 gives true.
            isScrollingDown.value = (listState.firstVisibleItemIndex < lastIndex.intValue) || (listState.firstVisibleItemIndex == lastIndex.intValue && listState.firstVisibleItemScrollOffset < lastOffset.intValue)
            // Saving the new position here makes the next call compare against this one.
            lastIndex.intValue = listState.firstVisibleItemIndex
            lastOffset.intValue = listState.firstVisibleItemScrollOffset
        }
        return isScrollingDown.value
    }
}
