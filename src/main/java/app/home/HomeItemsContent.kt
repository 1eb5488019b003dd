package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal class HomeItemsContent(
    private val items: List<HomeItem>,
    private val content: (HomeItem) -> Unit
) {

    @Composable
    operator fun invoke(scope: androidx.compose.foundation.lazy.grid.LazyGridItemScope, index: Int) {
        val item = items[index]
        val onClick = remember(content) { ItemClickAdapter(content) }
        HomeItem(item, onClick, null)
    }

}
