package app.config.palette

/**
 * The outcome of a palette fetch: how many change-background gallery images it stored.
 */
data class ConfigPaletteFetchResult(val galleryImageCount: Int)
