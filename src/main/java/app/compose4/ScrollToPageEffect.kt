/*
 * Moves indicatorState to page only when it differs from its current page.
 */
package app.compose4

internal fun ScrollToPageEffect(indicatorState: FocusState, page: Int) {
    if (page != indicatorState.currentPage) {
        indicatorState.scrollToPage(page)
    }
}
