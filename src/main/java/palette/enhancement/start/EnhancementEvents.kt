/*
 * Defines the enhancement screen's error kinds and its one-shot events. EnhancementEffect extends
 * UiEvent, so code that switches over UiEvent must also handle the button's effects. Because both
 * interfaces are sealed, all their cases are known at compile time.
 */
package palette.enhancement.start

import kotlin.time.Duration

/** Why an enhancement could not be made, as the screen words it. */
enum class EnhancementError {
    CannotEnhanceImage,
    ImageQualityIsTooHigh,
    InputFileIsInvalid,
    ThereIsAProblem,
}

/** One-shot effects the enhancement view model posts to its screen. */
sealed interface UiEvent {
    /**
     * Carries only an error kind, and the screen picks the wording from it. ShowMessage instead
     * carries the server's text.
     */
    data class ShowError(val error: EnhancementError) : UiEvent

    /** The server's own text for a failed enhancement. */
    data class ShowMessage(val message: String) : UiEvent

    /** The enhanced image is ready at [result]. */
    data class ShowResult(val result: String) : UiEvent
}

/** Effects of the enhance button itself. */
sealed interface EnhancementEffect : UiEvent {
    /** The rate limit allows the next enhancement after [remaining]. */
    data class RateLimitError(val remaining: Duration) : EnhancementEffect

    /** The picked image can't be enhanced. */
    data class ExecutionError(val error: EnhancementError) : EnhancementEffect
}

/** What the enhancement error sheet shows. */
sealed interface ErrorSheetContent {
    /**
     * The sheet wraps the same error kinds the events carry.
     */
    data class Error(val error: EnhancementError) : ErrorSheetContent
}
