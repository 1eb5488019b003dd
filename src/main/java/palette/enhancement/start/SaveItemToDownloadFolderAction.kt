/*
 * Reports a failed save to the user as a long snackbar error whose text comes from the failure.
 */
package palette.enhancement.start

import app.files.SaveResult
import app.ui3.UiError
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class SaveItemToDownloadFolderAction(
    private val viewModel: PaletteEnhancementViewModel,
    private val failure: SaveResult.Failure,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used; the failure's text is built with the view model's
     * application.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiStatus.emit(
            UiError(
                isSnack = true,
                message = failure.toMessage(viewModel.application),
                isLongSnack = true
            )
        )
    }
}
