/*
 * Pairs a speaker name with a boolean status flag.
 */
package app.config.entity

data class ConfigMelririxSpeakerEntity(
    @JvmField val name: String,
    @JvmField val status: Boolean
)
