/*
 * Finds a name for a uri to show, asking the content provider first and falling back to the uri's
 * own path.
 */
package app.files

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

/**
 * The display name of a content or file uri: the provider's DISPLAY_NAME for content uris, the last
 * path segment otherwise; null when neither is known.
 */
fun Context.getFileName(uri: Uri): String? {
    if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
        // Provider errors, such as a missing permission, become null here, so the code falls back
        // to the last path segment.
        val name = runCatching {
            contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (index >= 0 && cursor.moveToFirst()) cursor.getString(index) else null
            }
        }.getOrNull()
        // A blank name is treated the same as a missing one.
        if (!name.isNullOrBlank()) return name
    }
    return uri.lastPathSegment
}
