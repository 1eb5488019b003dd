package app.config.entity

import config.ConfigRateLimitEntity

/**
 * The palette section: rate limits, banners and the change-background gallery.
 */
data class ConfigPaletteEntity(
    val rateLimits: List<ConfigRateLimitEntity>,
    val banners: List<ConfigPaletteBannerEntity>,
    val changeBackgroundGallery: List<ConfigPaletteChangeBackgroundGalleryImageEntity>
)
