/*
 * Sorts a MIME type string into IMAGE, GIF or UNSUPPORTED. fromMimeType trims and lowercases the
 * text and rejects it unless it holds a slash. It then checks the fixed set of editable
 * still-image types before the GIF type.
 */
package app.mediastore

/**
 * Kind of media a MIME type names, as far as the palette gallery is concerned: still images it can
 * edit, animated GIFs, or anything else (UNSUPPORTED).
 */
enum class MediaCategory {
    IMAGE,
    GIF,
    UNSUPPORTED;

    companion object {
        private val editableImageTypes = setOf(
            "image/jpeg", "image/jpg", "image/png", "image/webp", "image/heic", "image/heif", "image/bmp"
        )

        /**
         * Throws IllegalArgumentException for text that is not a MIME type (no "type/subtype").
         */
        fun fromMimeType(mimeType: String): MediaCategory {
            val type = mimeType.trim().lowercase()
            // For example " Image/PNG " becomes "image/png" and gives IMAGE, "video/mp4" gives
            // UNSUPPORTED, and "png" throws.
            require(type.contains('/')) { "not a MIME type: $mimeType" }
            return when {
                type in editableImageTypes -> IMAGE
                type == "image/gif" -> GIF
                else -> UNSUPPORTED
            }
        }
    }
}
