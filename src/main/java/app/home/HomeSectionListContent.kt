/*
 * Lays out a section as a column holding one carousel of all items, and each page is drawn by
 * HomeSectionItemsContent for its index.
 */
package app.home

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import components.Carousel

internal class HomeSectionListContent(
    val items: List<HomeItemScreen>,
    val onItemClick: (NavigationEvent) -> Unit
) {

    @Composable
    operator fun invoke(scope: k3.s_2) {
        Column(modifier = androidx.compose.foundation.layout.i_2.d(Modifier, 1f)) {
            // Passes items.size as the page count and a modifier with a 2.93f ratio; the page
            // lambda ignores its second argument.
            Carousel(
                items.size,
                { index, _ ->
                    HomeSectionItemsContent(items, onItemClick)(index)
                },
                androidx.compose.foundation.layout.c_2.a(
                    androidx.compose.foundation.layout.i_2.d(Modifier, 1f),
                    2.93f
                ),
                null
            )
        }
    }
}
