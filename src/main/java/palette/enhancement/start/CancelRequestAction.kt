/*
 * Drops any pending upload, then cancels the request manager's work and resets the enhancement
 * state.
 */
package palette.enhancement.start

import kotlinx.coroutines.flow.update

internal class CancelRequestAction(private val viewModel: PaletteEnhancementViewModel) {
    suspend operator fun invoke() {
        viewModel.pendingUpload.update {
            null
        }
        viewModel.requestManager.cancel()
        viewModel.resetEnhancement()
    }
}
