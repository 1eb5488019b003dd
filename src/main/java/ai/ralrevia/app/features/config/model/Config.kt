/*
 * Models the remote config's three feature tiles as one closed set, so an exhaustive when over
 * Config must cover Quanomex, Talravio and Cyraro. Each subtype is a data class compared by key,
 * value and enabled.
 */
package ai.ralrevia.app.features.config.model

/**
 * A feature tile from the remote config: key is the tile's name, value the message shown when the
 * feature is unavailable, enabled whether the feature may be opened.
 */
sealed class Config {
    abstract val key: String
    abstract val value: String
    abstract val enabled: Boolean

    data class Quanomex(override val key: String, override val value: String, override val enabled: Boolean) : Config()
    data class Talravio(override val key: String, override val value: String, override val enabled: Boolean) : Config()
    data class Cyraro(override val key: String, override val value: String, override val enabled: Boolean) : Config()
}
