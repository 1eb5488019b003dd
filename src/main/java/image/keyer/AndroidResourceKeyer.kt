package image.keyer

import android.content.ContentResolver
import android.content.res.Configuration
import image.core.Uri
import image.request.ImageRequestContext

/**
 * A [Keyer] that handles [ContentResolver.SCHEME_ANDROID_RESOURCE] [Uri]s.
 *
 * Includes the night mode bits of the current configuration in the cache key of the [Uri].
 */
class AndroidResourceKeyer : Keyer<Uri> {

    override fun key(data: Uri, options: ImageRequestContext): String? {
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            // Only the night bits, so a light/dark switch yields a distinct key for the same
            // resource.
            val nightModeBit = options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            "$data:$nightModeBit"
        } else {
            // Other schemes fall through to other keyers.
            null
        }
    }
}
