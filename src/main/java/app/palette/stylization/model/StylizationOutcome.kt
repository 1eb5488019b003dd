/*
 * Lists the three results of one stylization poll; only Ready carries data, and both of its fields
 * are non-null.
 */
package app.palette.stylization.model

/**
 * One poll of a face-stylization request: not accepted, still running, or done with the AI
 * result's [status] for the request [id].
 */
sealed interface StylizationOutcome {
    data object Unsuccessful : StylizationOutcome

    data object Pending : StylizationOutcome

    data class Ready(val status: String, val id: String) : StylizationOutcome
}
