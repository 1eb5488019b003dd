/*
 * Keeps per-album totals in mutable fields, so one instance is updated in place as rows arrive;
 * only bucketId and bucketName are fixed, and count starts at zero.
 */
package app.mediastore

/**
 * A bucket (album) while MediaStoreReader walks the image rows: its id and display name, how many
 * images it holds, and the date and uri of its newest image so far.
 */
internal class BucketEntry(
    val bucketId: Long,
    var dateAdded: Long,
    val bucketName: String,
    var uri: String
) {
    var count: Int = 0
}
