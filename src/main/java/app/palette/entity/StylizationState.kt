package app.palette.entity

/**
 * State of a palette stylization
 */
sealed interface StylizationState {

    /**
     * No result is available yet
     */
    data object NotReady : StylizationState

    /**
     * A result exists, and both its status and its id are required, never null.
     */
    data class Ready(
        val status: String,
        val id: String,
    ) : StylizationState

    /**
     * Finished, but without a result
     */
    data object ReadyWithoutResult : StylizationState
}
