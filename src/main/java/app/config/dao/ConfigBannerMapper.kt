package app.config.dao

import ai.ralrevia.app.features.config.data.model.network.ConfigBannerNetwork
import ai.ralrevia.app.features.config.data.model.network.ConfigObjectNetwork
import app.config.entity.ConfigBannerEntity

/**
 * The entry's name becomes the banner's name; every other field is copied as is.
 */
fun ConfigObjectNetwork<ConfigBannerNetwork>.toConfigBannerModel(): ConfigBannerEntity = ConfigBannerEntity(
    name = name,
    enable = value.enable,
    action = value.action,
    actionData = value.actionData,
    event = value.event,
    imageUrl = value.imageUrl,
    lastUpdated = value.lastUpdated
)
