/*
 * Sends a snackbar error event for a request input error on the view model's event channel.
 */
package app.palette.changebackground

class ChangeBackgroundCoroutine(private val viewModel: PaletteChangeBackgroundActionViewModel) {
    suspend operator fun invoke() {
        viewModel.eventChannel.send(
            ScreenEvent.SnackError(
                errorType = ErrorMessage.RequestInputError,

                )
        )

    }
}
