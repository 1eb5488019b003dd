/*
 * Immutable record of one media item: its id, bucket id, date added, content uri and mime type.
 */
package app.mediastore

data class MediaStoreFileView(
    val id: Long,
    val bucketId: Long,
    val dateAdded: Long,
    val uri: String,
    val mimeType: String
)
