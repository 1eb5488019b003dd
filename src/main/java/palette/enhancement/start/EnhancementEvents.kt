package palette.enhancement.start

/** Why an enhancement could not be made, as the screen words it. */
enum class EnhancementError {
    CannotEnhanceImage,
    ImageQualityIsTooHigh,
    InputFileIsInvalid,
    ThereIsAProblem,
}

/** One-shot effects the enhancement view model posts to its screen. */
sealed interface UiEvent {
    data class ShowError(val error: EnhancementError) : UiEvent

    /** The server's own text for a failed enhancement. */
    data class ShowMessage(val message: String) : UiEvent

    /** The enhanced image is ready at [result]. */
    data class ShowResult(val result: String) : UiEvent
}

/** What the enhancement error sheet shows. */
sealed interface ErrorSheetContent {
    data class Error(val error: EnhancementError) : ErrorSheetContent
}
