/*
 * Converts PaletteStylizationNetwork to and from JSON with Moshi's streaming API, using a nullable
 * boxed Int adapter for estimationTime and a string adapter for id. Fields may arrive in any
 * order. They are held in locals until the object ends, and the object is built only if id was
 * seen.
 */
package ai.ralrevia.app.features.palette.stylization.data.entity

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION")
internal class PaletteStylizationNetworkJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaletteStylizationNetwork>() {
    private val options: JsonReader.Options = JsonReader.Options.of("estimationTime", "id")

    /**
     * javaObjectType requests java.lang.Integer, so a JSON null maps to a null estimationTime
     * instead of failing the way a primitive int would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "estimationTime",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    override fun fromJson(reader: JsonReader): PaletteStylizationNetwork {
        var estimationTime: Int? = null
        var id: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null and an absent key both leave estimationTime null.
                0 -> estimationTime = nullableIntAdapter.fromJson(reader)
                1 ->
                    id =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                -1 -> {
                    // Unknown names are skipped along with their values, so added fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return PaletteStylizationNetwork(
            estimationTime = estimationTime,
            id = id ?: throw Util.missingProperty("id", "id", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: PaletteStylizationNetwork?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The output order is estimationTime then id, whatever order the input used.
        writer.beginObject()
        writer.name("estimationTime")
        nullableIntAdapter.toJson(writer, value.estimationTime)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    /**
     * The capacity of 47 equals the length of the fixed label.
     */
    override fun toString(): String = buildString(47) { append("GeneratedJsonAdapter(PaletteStylizationNetwork)") }
}
