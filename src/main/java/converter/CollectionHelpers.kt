/*
 * Converts string lists to and from JSON array text for Room columns; a null list is stored as
 * "[]".
 */
package converter

import org.json.JSONArray

/**
 * Room type converter for string lists (keywords, image paths and urls): a list is stored in one
 * text column as a JSON array, so items may hold commas or quotes.
 */
class CollectionHelpers {
    companion object {
        /** The JSON array text stored for [list]. */
        @JvmStatic
        fun listToString(list: List<String>?): String = JSONArray(list.orEmpty()).toString()

        /** The list stored as [value]; an empty or missing column gives an empty list. */
        @JvmStatic
        fun stringToList(value: String?): List<String> {
            // Blank text also counts as empty.
            if (value.isNullOrBlank()) return emptyList()
            // Text that is not a JSON array throws JSONException.
            val array = JSONArray(value)
            return List(array.length()) { array.getString(it) }
        }
    }
}
