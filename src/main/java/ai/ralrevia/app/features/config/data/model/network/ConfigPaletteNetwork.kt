/*
 * Groups three lists of config objects (rate limits, banners and background gallery entries), all
 * required, for JSON handling by Moshi.
 */
package ai.ralrevia.app.features.config.data.model.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigPaletteNetwork(
    val rateLimits: List<ConfigObjectNetwork<ConfigRateLimitNetwork>>,
    val banners: List<ConfigObjectNetwork<ConfigPaletteBannerNetwork>>,
    val changeBackgroundGallery: List<ConfigObjectNetwork<PaletteChangeBackgroundGalleryNetwork>>
)
