/*
 * Restarts the auto-scroll loop each time the pager's combined dragged-or-pressed flag changes, so
 * paging pauses while the user touches the pager.
 */
package app.compose4

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

@OptIn(ExperimentalPagerApi::class)
internal suspend fun CoroutineScope.AutoScrollEffect(
    isDraggedState: State<Boolean>,
    isPressedState: State<Boolean>,
    pagerState: PagerState
) {
    // collectLatest cancels the previous loop before starting the next one.
    snapshotFlow { isDraggedState.value || isPressedState.value }
        .collectLatest { isInteracting -> AutoScrollLoop(isInteracting, pagerState) }
}
