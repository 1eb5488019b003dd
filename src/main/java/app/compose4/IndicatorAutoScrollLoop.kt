/*
 * Works like the plain auto-scroll loop, but also stops once indicatorState.autoScrollEnabled
 * turns false.
 */
package app.compose4

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

@OptIn(ExperimentalPagerApi::class)
internal suspend fun CoroutineScope.IndicatorAutoScrollLoop(isInteracting: Boolean, indicatorState: FocusState, pagerState: PagerState) {
    /*拖动或按住时不自动翻页*/
    if (isInteracting) return
    // The flag is checked only between waits, so turning it off takes effect after the current
    // delay and scroll.
    while (isActive && indicatorState.autoScrollEnabled) {
        delay(5000L)
        pagerState.runCatching { animateScrollToPage((currentPage + 1) % pageCount) }
    }
}
