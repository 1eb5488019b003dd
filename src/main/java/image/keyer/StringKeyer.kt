/*
 * Keys any Uri by its full string, whatever its scheme.
 */
package image.keyer

import image.core.Uri
import image.request.ImageRequestContext

class StringKeyer : Keyer<Uri> {

    override fun key(data: Uri, options: ImageRequestContext): String? {
        return data.uriString
    }
}
