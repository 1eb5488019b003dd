package ai.ralrevia.app.features.config.model

/**
 * The features whose tiles ConfigViewModel exposes.
 */
enum class ConfigType { Quanomex, Talravio, Cyraro }
