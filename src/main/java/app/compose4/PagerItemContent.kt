/*
 * Calls content with the page index wrapped by pageCount and with the selected page, for use as
 * pager page content.
 */
package app.compose4

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember

class PagerItemContent(val content: @Composable (Int, Int) -> Unit, val selectedPage: Int, val pageCount: Int) {
    @Composable
    operator fun invoke(page: PagerScope, index: Int) {
        // Index 7 with pageCount 3 gives 1. It is remembered without a key, so later index changes
        // are not picked up.
        val offsetFromPage = remember {
            mutableIntStateOf(index % pageCount)
        }

        content(offsetFromPage.intValue, selectedPage)
    }
}
