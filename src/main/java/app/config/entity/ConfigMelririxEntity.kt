/*
 * Holds speaker entries plus two content shield settings, either possibly null.
 */
package app.config.entity

data class ConfigMelririxEntity(
    val speakers: List<ConfigMelririxSpeakerEntity>,
    val contentShieldFailOnError: Boolean?,
    val contentShieldTimeout: Long?
)
