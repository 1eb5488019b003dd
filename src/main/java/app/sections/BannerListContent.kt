/*
 * Composable that lays out the banner pager. LocalizedContent receives the pager state and item
 * count, then calls back with each index and the current focused index. Those are passed to
 * BannerItemContent along with the shared list, output-image state, click handler and context. A
 * 12 dp spacer follows.
 */
package app.sections

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose4.BannerPagerState
import app.compose4.LocalizedContent

@Composable
fun BannerListContent(
    banners: List<PaletteHomeBannerItem>,
    state: BannerPagerState,
    hasOutputImageState: MutableState<Boolean>,
    onItemClick: ItemClickHandler,
    context: Context
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Height comes from full width at a 2.562 ratio, so 1025 px wide gives about 400 px high.
        LocalizedContent(
            state = state,
            itemCount = banners.size,
            itemContent = { index, focusedIndex ->
                BannerItemContent(
                    index = index,
                    focusedIndex = focusedIndex,
                    banners = banners,
                    hasOutputImageState = hasOutputImageState,
                    onItemClick = onItemClick,
                    context = context
                )
            },
            modifier = Modifier.fillMaxWidth().aspectRatio(2.562f)
        )
        Spacer(modifier = Modifier.height(12.dp))
    }
}
