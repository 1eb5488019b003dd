package app.config.ui

/**
 * The features that carry a rate limit in the remote config; key is the name the limit is stored
 * under (a tile name, or a palette rateLimits entry).
 */
enum class ConfigAppType(val key: String) {
    Cyraro("cyraro"),
    Melririx("melririx"),
    Quanomex("quanomex"),
    Talravio("talravio"),
    Meltevex("meltevex"),
    PaletteStylization("faceStylization"),
    PaletteEnhancement("enhancement"),
    PaletteChangeBackground("backgroundReplacer"),
    PaletteRemoveObject("objectRemoval"),
    MeltevexVoice2Voice("voice2voice"),
}
