/*
 * Shows an endlessly swipeable square pager with a dot indicator below it, mapping the huge raw
 * page index onto pageCount real items. The raw current page is reduced modulo pageCount, passed
 * to every item as the selected page, and pushed into indicatorState whenever it changes. A
 * LaunchedEffect runs the indicator auto-scroll, which pauses while the pager is dragged or
 * pressed and restarts when either flag or indicatorState.autoScrollEnabled changes.
 */
package app.compose4

import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState

@OptIn(ExperimentalPagerApi::class)
@Composable
internal fun OutsideIndicatorPagerContent(
    modifier: Modifier,
    pageCount: Int,
    indicatorState: FocusState,
    content: @Composable (Int, Int) -> Unit
) {
    Column(modifier = modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        /*从中间开始，保证可向两侧无限滑动*/val initialPage = remember(pageCount) { 1073741823 - 1073741823 % pageCount }
        // initialPage is half of Int.MAX_VALUE rounded down to a multiple of pageCount, so the
        // first page maps to item 0; for example, pageCount 5 gives 1073741820. pageCount must be
        // nonzero, or the % throws.
        val pagerState = rememberPagerState(initialPage)
        val isDraggedState = pagerState.interactionSource.collectIsDraggedAsState()
        val isPressedState = pagerState.interactionSource.collectIsPressedAsState()
        /*记录currentPage*/val currentPageState = rememberUpdatedState(pagerState.currentPage)
        /*动态计算page*/val page = remember(currentPageState.value, pageCount) { currentPageState.value % pageCount }
        /*同步indicator的page*/LaunchedEffect(page) { ScrollToPageEffect(indicatorState, page) }
        // There are Int.MAX_VALUE raw pages, keyed by the raw index, and each item reduces its own
        // index to a real item.
        HorizontalPager(
            count = Int.MAX_VALUE,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .padding(horizontal = 16.dp)
                .clip(MaterialTheme.shapes.small),
            state = pagerState,
            itemSpacing = 8.dp,
            key = { it }
        ) { current ->
            PagerItemContent(current, page, pageCount, content)
        }
        Spacer(Modifier.height(12.dp))
        // pageIndexMapping folds the raw page onto the pageCount dots.
        HorizontalPagerIndicator(
            pagerState = pagerState,
            modifier = Modifier.padding(bottom = 8.dp),
            pageCount = pageCount,
            pageIndexMapping = { it % pageCount },
            activeColor = Color.LightGray
        )
        // Any change in these three keys restarts the effect and cancels the running loop.
        LaunchedEffect(isDraggedState.value, isPressedState.value, indicatorState.autoScrollEnabled) {
            IndicatorScrollEffect(indicatorState, isDraggedState, isPressedState, pagerState)
        }
    }
}
