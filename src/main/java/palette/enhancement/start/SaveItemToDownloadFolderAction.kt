package palette.enhancement.start

import app.files.SaveResult
import app.ui3.UiError

internal class SaveItemToDownloadFolderAction(
    private val viewModel: PaletteEnhancementViewModel,
    private val failure: SaveResult.Failure
) {
    suspend operator fun invoke() {
        // Reports the save failure as an executable UI error with message type 4, in the
        // application's text.
        viewModel.uiStatus.emit(
            UiError(
                isSnack = true,
                message = failure.toMessage(viewModel.application),
                isLongSnack = true
            )
        )
    }
}
