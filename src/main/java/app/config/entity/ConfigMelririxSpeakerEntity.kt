package app.config.entity

/**
 * Each speaker pairs a name with an on or off status flag.
 */
data class ConfigMelririxSpeakerEntity(
    val name: String,
    val status: Boolean
)
