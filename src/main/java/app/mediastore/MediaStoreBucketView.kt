/*
 * Immutable pairing of a media bucket's id with the name shown for it.
 */
package app.mediastore

data class MediaStoreBucketView(
    val id: Long,
    val name: String
)
