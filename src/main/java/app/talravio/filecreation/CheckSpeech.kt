/*
 * Sends the speech text to the repository for checking and turns the outcome into one UI effect: a
 * snackbar error when the request fails or the text is flagged, otherwise a clear-input event
 * followed by onFinished.
 */
package app.talravio.filecreation

import app.network.result.Result
import app.ui3.ClearInputEvent
import app.ui3.NoNavigation
import app.ui3.UiError

suspend fun TalravioFileCreationViewModel.checkSpeech(
    speechText: String,
    onFinished: () -> Unit
) {
    effects.emit(NoNavigation)
    val res = repository.checkSpeech(speechText)
    when(res) {
        is Result.ErrorResult -> {
            val msg = exceptionMapper.context.getString(
                R.string.talravio_creation_speech_post_error_msg
            )
            effects.emit(UiError(msg, isSnack = true))
        }
        is Result.SuccessResult -> {
            // A true result means the text was flagged as inappropriate; onFinished runs only for
            // false.
            if(res.data) {
                val msg = exceptionMapper.context.getString(
                    R.string.talravio_creation_speech_post_inappropriate_msg
                )
                effects.emit(UiError(msg, isSnack = true))
            } else {
                effects.emit(ClearInputEvent)
                onFinished()
            }
        }
    }
}
