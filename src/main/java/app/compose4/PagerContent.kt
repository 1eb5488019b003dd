/*
 * Shows an endlessly swipeable full-size pager with a dot indicator overlaid at its bottom centre,
 * over pageCount real items. The raw current page is reduced modulo pageCount and handed to every
 * item as the selected page. Auto scroll advances a page every five seconds and pauses while the
 * pager is dragged or pressed.
 */
package app.compose4

import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState

@OptIn(ExperimentalPagerApi::class)
@Composable
internal fun PagerContent(modifier: Modifier, pageCount: Int, content: @Composable (Int, Int) -> Unit) {
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        /*从中间开始，保证可向两侧无限滑动*/val initialPage = remember(pageCount) { 1073741823 - 1073741823 % pageCount }
        // The pager starts mid-range at a multiple of pageCount, so users can swipe either way and
        // the first page maps to item 0.
        val pagerState = rememberPagerState(initialPage)
        val isDraggedState = pagerState.interactionSource.collectIsDraggedAsState()
        val isPressedState = pagerState.interactionSource.collectIsPressedAsState()
        /*记录currentPage*/val currentPageState = rememberUpdatedState(pagerState.currentPage)
        /*动态计算page*/val page = remember(currentPageState.value, pageCount) { currentPageState.value % pageCount }
        // key = { it } gives each raw index its own slot, so an item's remembered real index stays
        // tied to that index.
        HorizontalPager(
            count = Int.MAX_VALUE,
            modifier = Modifier.fillMaxSize(),
            state = pagerState,
            itemSpacing = 8.dp,
            key = { it }
        ) { current ->
            PagerItemContent(current, page, pageCount, content)
        }
        HorizontalPagerIndicator(
            pagerState = pagerState,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp).align(Alignment.BottomCenter),
            pageCount = pageCount,
            pageIndexMapping = { it % pageCount },
            activeColor = Color.LightGray
        )
        // Restarting on either flag cancels the old loop; the effect's own collectLatest also
        // reacts to the same changes.
        LaunchedEffect(isDraggedState.value, isPressedState.value) {
            AutoScrollEffect(isDraggedState, isPressedState, pagerState)
        }
    }
}
