package model

/**
 * The server's answer to a remove-background upload: its id and how long it expects to take.
 */
data class UploadResult(
    val remoteId: String,
    val estimationTime: Int?,
)
