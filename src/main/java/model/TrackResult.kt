package model

/**
 * One poll of a remove-background request; status stays null while the mask is not ready.
 */
data class TrackResult(
    val remoteId: String,
    val status: Int?,
)
