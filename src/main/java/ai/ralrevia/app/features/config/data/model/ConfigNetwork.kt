/*
 * Top-level config payload: lists of named versions, lastUpdate longs and tiles, plus the nested
 * melririx speaker section.
 */
package ai.ralrevia.app.features.config.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigNetwork(
    val versions: List<ConfigObjectNetwork<ConfigVersionNetwork>>,
    val lastUpdate: List<ConfigObjectNetwork<Long>>,
    val tiles: List<ConfigObjectNetwork<ConfigTileNetwork>>,
    val melririx: ConfigMelririxNetwork
)
