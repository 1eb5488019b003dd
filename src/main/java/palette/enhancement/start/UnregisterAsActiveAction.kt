/*
 * Clears the active state held by the view model's active-state manager.
 */
package palette.enhancement.start

internal class UnregisterAsActiveAction(
    private val viewModel: PaletteEnhancementViewModel
) {
    suspend operator fun invoke() {
        viewModel.activeStateManager.resetActiveState()
    }
}
