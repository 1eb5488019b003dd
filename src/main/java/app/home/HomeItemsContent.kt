/*
 * Renders items[index] as a HomeItem, with the navigation callback wrapped in a click adapter.
 */
package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal class HomeItemsContent(
    private val items: List<HomeItemScreen>,
    private val content: (NavigationEvent) -> Unit
) {

    @Composable
    operator fun invoke(scope: k3.s_2, index: Int) {
        val item = items[index]
        // Keyed on content, so the same adapter is kept across recompositions.
        val onClick = remember(content) { ItemClickAdapter(content) }
        HomeItem(item, onClick, null)
    }

}
