/*
 * Reads image rows from the platform media store and turns them into bucket summaries or per-file
 * views. queryBuckets hands an empty map to collectBuckets, which fills one BucketEntry per bucket
 * id with a count and the newest image's date and uri, then copies each entry into a
 * MediaStoreBucketView. getFiles runs queryFiles, which filters rows by bucket, media category and
 * a caller predicate. Both queries sort by DATE_ADDED ascending and convert it from seconds to
 * milliseconds.
 */
package app.mediastore

import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.collection.MutableLongObjectMap
import android.app.Application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MediaStoreReader(private val context: Application) {
    /**
     * Every item uri built below appends a row id to this base, so both query paths yield uris
     * under the same collection.
     */
    private val contentUri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        MediaStore.Images.Media.getContentUri("external")
    } else {
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    }

    /**
     * Returns an empty list when the query yields no cursor; the order follows the map's iteration
     * rather than any column.
     */
    suspend fun queryBuckets(): List<MediaStoreBucketView> {
        val map = MutableLongObjectMap<BucketEntry>(256)
        val out = ArrayList<MediaStoreBucketView>(map.size)
        collectBuckets(map)
        map.forEachValue { b ->
            out.add(MediaStoreBucketView(b.bucketId, b.bucketName))
        }
        return out
    }

    /**
     * Pass Long.MIN_VALUE as bucketId to list all buckets; the result is a fresh list separate
     * from the one queryFiles built.
     */
    suspend fun getFiles(bucketId: Long, allow: (String) -> Boolean): List<MediaStoreFileView> {
        val raw = queryFiles(bucketId, allow)
        val out = ArrayList<MediaStoreFileView>(raw.size)
        out.addAll(raw)
        return out
    }

    private suspend fun collectBuckets(map: MutableLongObjectMap<BucketEntry>) {
        // Only the query call runs on the IO dispatcher; the rows are read on the caller's context
        // after it returns.
        val cursor: Cursor = withContext(Dispatchers.IO) {
            context.contentResolver.query(
                contentUri,
                arrayOf(
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.BUCKET_ID,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.Media.DATE_ADDED
                ),
                null,
                null,
                "${MediaStore.Images.Media.DATE_ADDED} ASC"
            )
        } ?: return

        cursor.use {
            val idCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            val bucketIdCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID)
            val bucketNameCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
            val dateAddedCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED)

            while (cursor.moveToNext()) {
                val mediaId = cursor.getLong(idCol)
                val curBucketId = cursor.getLong(bucketIdCol)
                // DATE_ADDED is stored in seconds
                val curDate = cursor.getLong(dateAddedCol) * 1000L

                // The first row seen for a bucket creates its entry, seeded with that row's date
                // and uri.
                val entry = map[curBucketId] ?: run {
                    var bucketName = if (cursor.isNull(bucketNameCol)) null else cursor.getString(bucketNameCol)
                    // A bucket with no display name is labelled with the id of its first image.
                    if (bucketName == null) {
                        bucketName = mediaId.toString()
                    }
                    val coverUri = ContentUris.withAppendedId(contentUri, mediaId).toString()
                    val newEntry = BucketEntry(curBucketId, curDate, bucketName, coverUri)
                    map.put(curBucketId, newEntry)
                    newEntry
                }
                // The count includes the row that created the entry. Because rows arrive oldest
                // first, a strictly later date moves the cover to that image: dates of 100 and 200
                // seconds give 100000 then 200000 ms, so the second image's uri wins, while equal
                // dates keep the first.
                entry.count++
                if (entry.dateAdded < curDate) {
                    entry.dateAdded = curDate
                    entry.uri = ContentUris.withAppendedId(contentUri, mediaId).toString()
                }
            }
        }
    }

    private suspend fun queryFiles(bucketId: Long, allow: (String) -> Boolean): List<MediaStoreFileView> {
        val cursor: Cursor = withContext(Dispatchers.IO) {
            // Long.MIN_VALUE disables the bucket filter; otherwise the id is bound as a selection
            // argument.
            val selection = if (bucketId == Long.MIN_VALUE) null else "${MediaStore.Images.Media.BUCKET_ID}=?"
            val args = if (bucketId == Long.MIN_VALUE) null else arrayOf(bucketId.toString())
            context.contentResolver.query(
                contentUri,
                arrayOf(
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.BUCKET_ID,
                    MediaStore.Images.Media.DATE_ADDED,
                    MediaStore.Images.Media.MIME_TYPE
                ),
                selection,
                args,
                "${MediaStore.Images.Media.DATE_ADDED} ASC"
            )
        } ?: return emptyList()

        cursor.use {
            val out = ArrayList<MediaStoreFileView>(cursor.count)
            val idCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            val bucketIdCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID)
            val dateAddedCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED)
            val mimeCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE)

            while (cursor.moveToNext()) {
                val mediaId = cursor.getLong(idCol)
                val mime = cursor.getString(mimeCol)!!
                // A row is skipped if the category lookup throws or yields null.
                val cat = runCatching { MediaCategory.fromMimeType(mime) }.getOrNull() ?: continue
                if (cat == MediaCategory.UNSUPPORTED) continue
                // The caller's predicate sees only mime types that passed the category checks.
                if (!allow(mime)) continue

                out.add(
                    MediaStoreFileView(
                        id = mediaId,
                        bucketId = cursor.getLong(bucketIdCol),
                        dateAdded = cursor.getLong(dateAddedCol) * 1000L,
                        uri = ContentUris.withAppendedId(contentUri, mediaId).toString(),
                        mimeType = mime
                    )
                )
            }
            // Rows keep the query's ascending date order.
            return out
        }
    }
}
