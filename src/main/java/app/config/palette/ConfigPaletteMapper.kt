package app.config.palette

import ai.ralrevia.app.features.config.data.model.network.ConfigPaletteNetwork
import app.config.entity.ConfigPaletteBannerEntity
import app.config.entity.ConfigPaletteChangeBackgroundGalleryImageEntity
import app.config.entity.ConfigPaletteEntity
import app.config.entity.toRateLimit
import config.ConfigRateLimitEntity

/**
 * Maps the palette section of the config to the rows it is stored as.
 */
object ConfigPaletteMapper {
    /**
     * Each gallery category contributes one row per image, tagged with the category's name.
     */
    fun toPalette(network: ConfigPaletteNetwork): ConfigPaletteEntity = ConfigPaletteEntity(
        rateLimits = network.rateLimits.map {
            it.value.toRateLimit(it.name, ConfigRateLimitEntity.Source.Palette)
        },
        banners = network.banners.map { ConfigPaletteBannerEntity(it.name, it.value.lastChanged) },
        changeBackgroundGallery = network.changeBackgroundGallery.flatMap { category ->
            category.value.items.map { image ->
                ConfigPaletteChangeBackgroundGalleryImageEntity(
                    category = category.name,
                    lastUpdated = image.lastUpdated,
                    smallImageId = image.small,
                    largeImageId = image.large
                )
            }
        }
    )
}
