/*
 * Reads the name through getFileName and the type through the content resolver, then requires both
 * to match.
 */
package app.utils.files

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import app.files.getFileName

/**
 * Whether the picked file is of an accepted kind: its MIME type (the provider's, else the one its
 * extension names) is one of [mimeTypes] and its name ends in [extension]. A file that fails either
 * check is not accepted.
 */
fun Uri.isAcceptedFile(context: Context, mimeTypes: List<String>, extension: String): Boolean {
    val name = context.getFileName(this).orEmpty()
    // Text after the last dot, lowercased, so "Clip.MP3" gives "mp3"; a name with no dot yields an
    // empty extension and fails any non-empty extension.
    val fileExtension = name.substringAfterLast('.', "").lowercase()
    // A resolver that throws or returns null falls back to the type for the file's extension.
    val mimeType = runCatching { context.contentResolver.getType(this) }.getOrNull()
        ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)
    return mimeType in mimeTypes && fileExtension == extension.lowercase()
}
