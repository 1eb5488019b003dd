package common

/** One-off events a list screen shows: progress notices and snackbar messages. */
sealed interface UiViewEvent {
    /** Queued requests are being sent again. */
    data object ResumingPendingRequests : UiViewEvent

    /** Nothing is waiting or being processed any more. */
    data object NoProcessingItems : UiViewEvent

    /** A request finished. */
    data object RequestSucceeded : UiViewEvent

    /** Shows [message]; [isError] marks it as a failure. */
    data class ShowSnack(val message: String, val isError: Boolean) : UiViewEvent
}
