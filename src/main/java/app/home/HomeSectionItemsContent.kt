/*
 * Renders one section item's banner image, with a 1f fraction and a ratio read from the W1_2.a_5
 * composition local, and a click action built from the callback and the item.
 */
package app.home

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import components.PlatformImage
import w3.V1_2
import w3.W1_2

internal class HomeSectionItemsContent(
    val items: List<HomeItemScreen>,
    val onItemClick: (NavigationEvent) -> Unit
) {
    @Composable
    operator fun invoke(index: Int) {
        val item = items[index]
        PlatformImage(
            item.banner,
            null,
            modifier = b4.c_2.j(
                androidx.compose.foundation.layout.i_2.c(Modifier, 1f),
                (W1_2.a_5.current as V1_2).b
            ).clickable(
                onClick = remember(onItemClick, item) { H.l_2(onItemClick, 2, item) }
            ),
            contentScale = h4.h_2.a_2.d
        )
    }
}
