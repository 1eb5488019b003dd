/*
 * Names the two network phases a loading request can be in.
 */
package palette.removeBackground

/** What a loading background-removal request is waiting for (RequestState.Loading). */
enum class UploadStatus {
    Uploading,
    Downloading,
}
