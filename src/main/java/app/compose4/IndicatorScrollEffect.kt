/*
 * Runs the indicator auto-scroll loop and restarts it whenever the dragged-or-pressed flag
 * changes, but only if auto scroll is enabled when the effect starts.
 */
package app.compose4

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

@OptIn(ExperimentalPagerApi::class)
internal suspend fun CoroutineScope.IndicatorScrollEffect(
    indicatorState: FocusState, isDraggedState: State<Boolean>, isPressedState: State<Boolean>, pagerState: PagerState
) {
    // The flag is read only once here; the caller's LaunchedEffect keys on it, so enabling it
    // again restarts this effect.
    if (!indicatorState.autoScrollEnabled) return
    snapshotFlow { isDraggedState.value || isPressedState.value }
        .collectLatest { isInteracting -> IndicatorAutoScrollLoop(isInteracting, indicatorState, pagerState) }
}
