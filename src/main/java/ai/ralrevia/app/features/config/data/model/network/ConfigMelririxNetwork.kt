/*
 * Holds three lists of wrapped config entries and turns them into a ConfigMelririxEntity. Speakers
 * keep each entry's name and status. Each content-shield setting reads only the first list entry,
 * and becomes null when that list is empty or its enable is false.
 */
package ai.ralrevia.app.features.config.data.model.network

import com.squareup.moshi.JsonClass
import app.config.entity.ConfigMelririxEntity
import app.config.entity.ConfigMelririxSpeakerEntity

@JsonClass(generateAdapter = true)
data class ConfigMelririxNetwork(
    val speakers: List<ConfigObjectNetwork<ConfigMelririxSpeakerNetwork>>,
    val contentShieldTimeout: List<ConfigObjectNetwork<ConfigContentShieldTimeoutNetwork>>,
    val contentShieldError: List<ConfigObjectNetwork<ConfigContentShieldErrorNetwork>>,
) {
    fun toDomain() = ConfigMelririxEntity(
        speakers = speakers.map { ConfigMelririxSpeakerEntity(it.name, it.value.status) },
        contentShieldFailOnError = contentShieldError.firstOrNull()
            ?.value
            ?.takeIf { it.enable }
            ?.shouldFail,
        contentShieldTimeout = contentShieldTimeout.firstOrNull()
            ?.value
            ?.takeIf { it.enable }
            ?.value,
    )
}
