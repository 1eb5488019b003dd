/*
 * Decodes a JSON root with three optional banner lists; the hyphenated slider keys are renamed,
 * and an absent key gives null.
 */
package ai.ralrevia.app.features.banners.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannerNetwork(
    @field:Json(name = "top-slider")
    val topSliders: List<BannerItemDto>?,
    @field:Json(name = "bottom-slider")
    val bottomSliders: List<BannerItemDto>?,
    val banners: List<BannerItemDto>?
)
