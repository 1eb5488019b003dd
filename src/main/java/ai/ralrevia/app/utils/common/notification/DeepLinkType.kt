/*
 * Maps each deep-link type to the exact string a push message carries. Each object's value equals
 * its own name, for example HomeArchive carries "HomeArchive". allTypes is a getter that builds a
 * new list on every read and is written out by hand, so a new object must be added to it as well.
 */
package ai.ralrevia.app.utils.common.notification

/**
 * The screens a "deep_link" push message can open, by the value of its "deepLinkType" field (the
 * type's own name; a value not listed drops the message).
 */
sealed class DeepLinkType(val value: String) {
    data object HomeMeltevex : DeepLinkType("HomeMeltevex")
    data object HomeArchive : DeepLinkType("HomeArchive")
    data object HomeMelririx : DeepLinkType("HomeMelririx")
    data object HomeTalravio : DeepLinkType("HomeTalravio")
    data object HomeCyraro : DeepLinkType("HomeCyraro")
    data object PaletteHomeEnhancement : DeepLinkType("PaletteHomeEnhancement")
    data object PaletteHomeStylist : DeepLinkType("PaletteHomeStylist")
    data object PaletteHomeObjectRemover : DeepLinkType("PaletteHomeObjectRemover")
    data object PaletteHomeBackgroundReplacer : DeepLinkType("PaletteHomeBackgroundReplacer")

    companion object {
        val allTypes: List<DeepLinkType>
            get() = listOf(
                HomeMeltevex, HomeArchive, HomeMelririx, HomeTalravio, HomeCyraro, PaletteHomeEnhancement,
                PaletteHomeStylist, PaletteHomeObjectRemover, PaletteHomeBackgroundReplacer,
            )
    }
}
