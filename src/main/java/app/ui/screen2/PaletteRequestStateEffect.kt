/*
 * A closed session maps to WhileRequesting, and an open one maps to BeforeRequesting.
 */
package app.ui.screen2

import app.palette.filter.ScreenState

internal suspend fun PaletteRequestStateEffect(
    viewModel: PaletteStylizationViewModel,
    onRequestState: (ScreenState) -> Unit,
) {
    if (viewModel.isSessionClosed.value) {
        onRequestState(ScreenState.WhileRequesting)
    } else {
        onRequestState(ScreenState.BeforeRequesting)
    }
}
