/*
 * Advances the pager one page every five seconds until its coroutine is cancelled, and does
 * nothing while the user interacts.
 */
package app.compose4

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

@OptIn(ExperimentalPagerApi::class)
internal suspend fun CoroutineScope.AutoScrollLoop(isInteracting: Boolean, pagerState: PagerState) {
    /*拖动或按住时不自动翻页*/
    if (isInteracting) return
    while (isActive) {
        delay(5000L)
        // The modulo wraps the last page back to 0, and runCatching keeps a failed animation from
        // ending the loop.
        pagerState.runCatching { animateScrollToPage((currentPage + 1) % pageCount) }
    }
}
