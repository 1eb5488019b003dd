/*
 * One-off screen events: a generation error type, a processed item's image paths and URL, a
 * remaining rate-limit duration, or a snackbar error message.
 */
package app.palette.changebackground

import kotlin.time.Duration

sealed class ScreenEvent {
    data class ExecutionalError(
        val type: GenerationErrorType
    ) : ScreenEvent()

    data class MultipleResult(
        val processedItemId: String,
        val imagePaths: List<String>,
        val imageUrl: String
    ) : ScreenEvent()

    data class RateLimit(
        val remaining: Duration
    ) : ScreenEvent()

    data class SnackError(
        val type: ErrorMessage
    ) : ScreenEvent()
}
