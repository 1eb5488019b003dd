package app.config.entity

import ai.ralrevia.app.features.config.data.model.network.ConfigObjectNetwork
import ai.ralrevia.app.features.config.data.model.network.ConfigTileNetwork
import app.home.HomeViewModel
import config.ConfigRateLimitEntity

// A tile with status off still counts when its minimum version is at most the app's version.
val ConfigTileEntity.isCompatible get() = status || minVersion != null && minVersion <= HomeViewModel.CURRENT_VERSION

/**
 * Maps a named network tile; the wrapper's name becomes both tile name and rate limit name.
 */
fun ConfigObjectNetwork<ConfigTileNetwork>.toTileEntity(): ConfigTileEntity {
    val networkTile = value
    val name = this.name
    // Rate limit stays null when the network tile has none, otherwise tagged with the Tiles
    // source.
    return ConfigTileEntity(
        name = name,
        message = networkTile.message,
        status = networkTile.status,
        minVersion = networkTile.minVersion,
        rateLimit = networkTile.rateLimit?.toRateLimit(name, ConfigRateLimitEntity.Source.Tiles)
    )
}
