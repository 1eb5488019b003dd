package app.config.entity

/**
 * All three lists are untyped; element types are not checked here.
 */
data class ConfigPaletteEntity(
    val rateLimits: ArrayList<*>,
    val banners: ArrayList<*>,
    val changeBackgroundGallery: ArrayList<*>
)
