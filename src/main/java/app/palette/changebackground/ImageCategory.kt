/*
 * Maps the config's category string to an enum constant.
 */
package app.palette.changebackground

/**
 * Category of the server's background samples; [key] is the `category` the config's
 * change-background gallery rows carry and the editor state stores.
 */
enum class ImageCategory(val key: String) {
    Nature("nature");

    /**
     * Matching is exact and case-sensitive: "nature" gives Nature, and "Nature" also ends at
     * Nature, but only through the fallback.
     */
    companion object {
        /** An unknown or blank key falls back to [Nature], the default category. */
        fun fromKey(key: String): ImageCategory = entries.firstOrNull { it.key == key } ?: Nature
    }
}
