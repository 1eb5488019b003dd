package app.cyraro.data

import ai.ralrevia.app.R

/**
 * The style of a text-to-image request. [key] is the name sent to and read back from the server,
 * [titleRes] the label shown on the style chip. Random is the default: no style was picked, so the
 * server chooses ("none").
 */
enum class ImageStyle(val key: String, val titleRes: Int) {
    Random("none", R.string.style_none),
    Autumnal("autumnal", R.string.style_autumnal),
    Cartoon("cartoon", R.string.style_cartoon),
    Comic("comic", R.string.style_comic),
    Pencil("pencil", R.string.style_pencil),
    Vernal("vernal", R.string.style_vernal),
    Watercolor("watercolor", R.string.style_watercolor);

    /**
     * The style name sent with a request. The reference image travels as its own file part, so the
     * name is the same with or without one.
     */
    fun styleFor(hasFile: Boolean): String = key

    companion object {
        /** The style whose [key] is [key]; an unknown or missing key reads as [Random]. */
        @JvmStatic
        fun from(key: String?): ImageStyle = entries.firstOrNull { it.key == key } ?: Random
    }
}
