package banner

import com.squareup.moshi.Json

/**
 * What a home banner ([ai.ralrevia.app.features.banners.data.DynamicBanner]) does when tapped, as the
 * config's `action` names it: open its `actionUrl` as a link, or as one of the app's deep links.
 */
enum class BannerActionType {
    @Json(name = "link")
    LINK,

    @Json(name = "deep_link")
    DEEP_LINK,
}
