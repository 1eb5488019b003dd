package app.home

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import components.PlatformImage
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.layout.fillMaxSize

internal class HomeSectionItemsContent(
    val items: List<HomeItemScreen>,
    val onItemClick: (HomeItemScreen) -> Unit
) {
    @Composable
    operator fun invoke(index: Int) {
        // Index must be within items; out-of-range throws, since the carousel passes positions
        // from items.size.
        val item = items[index]
        PlatformImage(
            item.banner,
            null,
            modifier = Modifier.fillMaxSize().clip(
                MaterialTheme.shapes.medium
            ).clickable(
                onClick = remember(onItemClick, item) { H.l_2(onItemClick, 2, item) }
            ),
            contentScale = androidx.compose.ui.layout.ContentScale.FillWidth
        )
    }
}
