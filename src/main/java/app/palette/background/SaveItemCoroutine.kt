/*
 * Turns a save failure into a localized message using the application context and sends it as a
 * snackbar event.
 */
package app.palette.background

import app.files.SaveResult

internal suspend fun PaletteChangeBackgroundStartViewModel.showSaveFailure(
    failure: SaveResult.Failure,
) {
    eventChannel.send(
        MaskResult.ShowSnack(
            message = failure.toMessage(
                context = getApplication(),
            ),
        )
    )
}
