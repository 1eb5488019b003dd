/*
 * While a request is in progress, posts a delete confirmation with Gallery origin and closes the
 * navigator; otherwise it reports false through onResult.
 */
package app.ui.screen2

import app.palette.ui.Origin
import bottomsheet.ScreenNavigator

internal suspend fun PaletteOptionsEffect(
    isRequesting: Boolean,
    onEvent: (StylizationEffect) -> Unit,
    options: List<String>,
    dismissHandler: ScreenNavigator,
    onResult: (Boolean) -> Unit,
) {
    when {
        isRequesting -> {
            onEvent(
                StylizationEffect.DeleteConfirmation(
                    options = options,
                    origin = Origin.Gallery,
                )
            )
            dismissHandler.close()
        }

        else -> onResult(false)
    }
}
