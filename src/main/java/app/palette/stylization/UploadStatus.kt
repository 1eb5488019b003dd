/*
 * Lists the two waiting phases of a stylization request: sending its image, or fetching the
 * result.
 */
package app.palette.stylization

/** What a loading stylization request is waiting for (RequestState.Loading). */
enum class UploadStatus {
    Uploading,
    Downloading,
}
