package image.keyer

import android.content.ContentResolver
import image.cache.CacheKey
import image.core.Uri
import image.core.config
import image.request.ImageRequestContext
import image.request.Settings
import image.util.filePath
import image.util.pathSegments

/**
 * A [Keyer] that handles [ContentResolver.SCHEME_FILE] [Uri]s.
 *
 * Appends the file's version, read from the file system, to the key.
 */
class FileKeyer : Keyer<Uri> {

    override fun key(data: Uri, options: ImageRequestContext): String? {
        // Ignore `file:///android_asset/` URIs.
        val scheme = data.scheme
        // Scheme-less URIs count as files; asset paths and a disabled setting return no key.
        if ((scheme != null && scheme != ContentResolver.SCHEME_FILE) || data.path == null ||
            (scheme == ContentResolver.SCHEME_FILE && data.pathSegments.firstOrNull() == "android_asset") ||
            // Skip the file system lookup when this option is disabled.
            !options.config(Settings.addFileVersionToKey)
        ) return null

        // Append the file's version from the file system.
        val path = data.filePath ?: return null
        // The false argument is passed as shown; the version read from the cache makes edits to
        // the file produce a new key.
        val cacheKey = CacheKey.create(path, false)
        val version = options.cache.get(cacheKey).version
        return "$data-$version"
    }
}
