/*
 * Turns a save failure into a snack message and sends it through the view model's event channel,
 * suspending if that channel is full.
 */
package app.ui.dialog3

import app.files.SaveResult
class SaveItemCoroutine(
    private val viewModel: PaletteChangeBackgroundResultViewModel,
    private val item: SaveResult.Failure,
) {
    suspend operator fun invoke() {
        viewModel.events.send(
            SnackState.ShowSnack(
                item.toMessage(viewModel.app)
            )
        )
    }
}
