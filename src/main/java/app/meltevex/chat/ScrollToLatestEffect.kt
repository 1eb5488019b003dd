/*
 * Keeps a chat list pinned to its newest message. lastIndexState remembers the message count from
 * the previous call. Each later call with an equal or larger count animates to the end when
 * auto-scroll is allowed.
 */
package app.meltevex.chat

import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal suspend fun scrollToLatestEffect(
   listState: LazyListState,
   lastIndexState: MutableIntState,
   messagesState: MutableState<List<Any>>,
   shouldAutoScroll: State<Boolean>
) {
   // A value of -1 (first run) or a count above the current size (the list shrank) only resyncs
   // the stored count and does not scroll.
   if (lastIndexState.intValue == -1 || lastIndexState.intValue > messagesState.value.size) {
      lastIndexState.intValue = messagesState.value.size
   } else {
      lastIndexState.intValue = messagesState.value.size
      if (messagesState.value.isNotEmpty() && shouldAutoScroll.value) {
         // Scroll far past the end so the list settles on the latest message
         val distance = listState.layoutInfo.totalItemsCount * 100f
         listState.animateScrollBy(distance, spring())
      }
   }
}
