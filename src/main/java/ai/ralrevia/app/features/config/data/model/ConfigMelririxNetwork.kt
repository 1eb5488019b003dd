/*
 * Holds the melririx speaker list from config and maps it to domain speakers, passing each entry's
 * name and value.status into a MelririxSpeaker.
 */
package ai.ralrevia.app.features.config.data.model

import melririx.MelririxSpeaker
import melririx.MelririxSpeakers
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigMelririxNetwork(
    val speakers: List<ConfigObjectNetwork<ConfigMelririxSpeakerNetwork>>
) {
    fun toDomain(): MelririxSpeakers {
        val speakers = speakers.map {
            MelririxSpeaker(
                name = it.name,
                status = it.value.status
            )
        }
        return MelririxSpeakers(speakers)
    }
}
