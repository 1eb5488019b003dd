/*
 * Turns the enhancement view model's one-shot events into the text the screen shows. The when is
 * an expression over the sealed event hierarchy, so it must be exhaustive and any new event type
 * needs a branch here. Error kinds are worded through errorText. The rate-limit text ignores the
 * remaining time.
 */
package palette.enhancement.start

import ai.ralrevia.app.R
import android.content.Context

/** The text the enhancement screen shows for a one-shot effect of its view model; none for a result. */
internal fun effectText(context: Context, event: UiEvent): String? = when (event) {
    is UiEvent.ShowMessage -> event.message
    is UiEvent.ShowError -> errorText(context, event.error)
    is EnhancementEffect.ExecutionError -> errorText(context, event.error)
    is EnhancementEffect.RateLimitError -> context.getString(R.string.v2_rate_limit_enhancement)
    is UiEvent.ShowResult -> null
}

private fun errorText(context: Context, error: EnhancementError): String = when (error) {
    EnhancementError.ImageQualityIsTooHigh -> context.getString(R.string.image_is_too_large, "")
    EnhancementError.InputFileIsInvalid -> context.getString(R.string.invalidInputData)
    // These two error kinds share the same generic message.
    EnhancementError.CannotEnhanceImage, EnhancementError.ThereIsAProblem -> context.getString(R.string.v2_generic_error)
}
