/*
 * Top-level configuration payload: four lists of named entries, each carrying a typed value, plus
 * one melririx block and one palette block.
 */
package ai.ralrevia.app.features.config.data.model.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigNetwork(
    val versions: List<ConfigObjectNetwork<ConfigVersionNetwork>>,

    val lastUpdate: List<ConfigObjectNetwork<Long>>,

    val tiles: List<ConfigObjectNetwork<ConfigTileNetwork>>,

    val melririx: ConfigMelririxNetwork,

    val palette: ConfigPaletteNetwork,

    val banners: List<ConfigObjectNetwork<ConfigBannerNetwork>>
)
