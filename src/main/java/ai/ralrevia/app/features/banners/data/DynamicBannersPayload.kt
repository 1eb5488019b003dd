/*
 * Groups decoded lists of top and bottom banners with one optional web banner, all read through
 * Moshi.
 */
package ai.ralrevia.app.features.banners.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DynamicBannersPayload(
    val topBanners: List<DynamicBanner.TopBanner>,
    val bottomBanners: List<DynamicBanner.BottomBanner>,
    val webBanner: DynamicBanner.WebBanner?
)
