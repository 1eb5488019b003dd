/*
 * Maps style keys to enum values in both directions. key is used for sending and storing, and
 * fromKey for reading back; for example, "comic" gives Comic.
 */
package palette.stylization.data

/**
 * A face-stylization style; [key] is the `style` the request sends and the stylization state
 * stores ("none" while no style is chosen).
 */
enum class PaletteStyle(val key: String) {
    None("none"),
    Cartoon("cartoon"),
    Comic("comic"),
    Pencil("pencil"),
    Watercolor("watercolor"),
    Autumnal("autumnal"),
    Vernal("vernal");

    /**
     * firstOrNull scans the entries in declaration order, and since the keys are unique at most
     * one can match.
     */
    companion object {
        /** An unknown key reads back as [None]. */
        fun fromKey(key: String): PaletteStyle = entries.firstOrNull { it.key == key } ?: None
    }
}
