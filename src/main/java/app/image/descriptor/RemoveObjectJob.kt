/*
 * Declares the plain value types of the remove-object flow: the stage enum, plus data classes for
 * a request waiting to be uploaded and for a finished one.
 */
package app.image.descriptor

/** Which of the three remove-object calls a request went through. */
enum class ProcessState {
    InitialState,
    MiddleState,
    FinalState,
}

/**
 * A stored remove-object request still to be uploaded: [label] is its stage
 * (OperationStage.mode), the images and, for the final stage, the target size.
 */
data class RemoveObjectUpload(
    val id: String,
    val label: String,
    val inputImagePath: String,
    val inputMaskPath: String,
    val targetWidth: Int,
    val targetHeight: Int,
)

/**
 * A finished remove-object request: [paths] are the server's result image ids, [files] where they
 * are stored on the device, [token] the server id, [code] the AI status, [flag] whether it was
 * already counted as a success, [label] its stage, [comment] the input image it was made from.
 */
data class DownloadResult(
    val id: String,
    val label: String,
    val token: String,
    val code: Int?,
    val paths: List<String>,
    val files: List<String>,
    val flag: Boolean,
    val comment: String = "",
)
