/*
 * Converts PaletteImageResultsRemoveObjectTrackingNetwork to and from a JSON object with keys
 * inpaintedImage, targetH and targetW. All three fields are optional, so fromJson never throws for
 * a missing or null key; an absent key simply stays null. One shared nullable Int adapter serves
 * both dimension keys. A list adapter from the Moshi instance handles the string array.
 */
package ai.ralrevia.app.features.palette.removeObject.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("DEPRECATION_ERROR")
class PaletteImageResultsRemoveObjectTrackingNetworkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaletteImageResultsRemoveObjectTrackingNetwork>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("inpaintedImage", "targetH", "targetW")

    /**
     * Asks Moshi for a List<String> adapter, so inpaintedImage must be a JSON array of strings
     * such as ["a","b"] or null. Any other value makes the read fail.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                String::class.java
            ), emptySet<Annotation>(), "inpaintedImage"
        )

    /**
     * The boxed Int type lets JSON null map to a null field. It is reused for targetW even though
     * it was requested under the name targetH.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet<Annotation>(), "targetH")

    override fun toJson(writer: JsonWriter, value_: PaletteImageResultsRemoveObjectTrackingNetwork?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("inpaintedImage")
        nullableListOfStringAdapter.toJson(writer, value_.inpaintedImage)
        writer.name("targetH")
        nullableIntAdapter.toJson(writer, value_.targetH)
        writer.name("targetW")
        nullableIntAdapter.toJson(writer, value_.targetW)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): PaletteImageResultsRemoveObjectTrackingNetwork {
        var inpaintedImage: List<String>? = null
        var targetH: Int? = null
        var targetW: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"targetW":512,"extra":1} leaves inpaintedImage and targetH null, sets
            // targetW to 512 and skips extra.
            when (reader.selectName(options)) {
                0 -> inpaintedImage = nullableListOfStringAdapter.fromJson(reader)
                1 -> targetH = nullableIntAdapter.fromJson(reader)
                2 -> targetW = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PaletteImageResultsRemoveObjectTrackingNetwork(
            inpaintedImage = inpaintedImage,
            targetH = targetH,
            targetW = targetW,
        )
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(" + "PaletteImageResultsRemoveObjectTrackingNetwork" + ")"
}
