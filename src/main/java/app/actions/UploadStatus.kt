/*
 * Four singleton upload statuses; sealed, so `when` can be exhaustive.
 */
package app.actions

internal sealed interface UploadStatus {
    data object IsNotUploading : UploadStatus
    data object Uploading : UploadStatus
    data object Idle : UploadStatus
    data object FailureUpload : UploadStatus
}
