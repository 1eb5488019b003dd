/*
 * Reduces a raw pager index to a real item index once per item and passes it, together with the
 * selected page, to content.
 */
package app.compose4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember

@Composable
internal fun PagerItemContent(current: Int, selectedPage: Int, pageCount: Int, content: @Composable (Int, Int) -> Unit) {
    /*当前实际page*/
    val page = remember { mutableIntStateOf(current % pageCount) }
    /*展示实际data*/content(page.intValue, selectedPage)
}
