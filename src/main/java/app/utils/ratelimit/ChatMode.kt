/*
 * Declaration order fixes each constant's ordinal, so adding one in the middle shifts those after
 * it.
 */
package app.utils.ratelimit

/** The feature whose requests a rate limiter counts; each maps to its own remote limit. */
enum class ChatMode {
    Cyraro,
    Melririx,
    Quanomex,
    Talravio,
    Meltevex,
    PaletteStylization,
    PaletteEnhancement,
    PaletteChangeBackground,
    PaletteRemoveObject,
    MeltevexVoice2Voice
}
