/*
 * Converts PaletteRemoveObjectNetwork to and from a JSON object with keys estimationTime and id.
 * fromJson fills locals while scanning keys, skips unknown ones, and constructs the object only
 * after the closing brace, where id is enforced. A null id fails at its key, and a missing id
 * fails at the end.
 */
package ai.ralrevia.app.features.palette.removeObject.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION_ERROR")
class PaletteRemoveObjectNetworkJsonAdapter(moshi: Moshi) : JsonAdapter<PaletteRemoveObjectNetwork>() {

    private val options: JsonReader.Options = JsonReader.Options.of("estimationTime", "id")

    /**
     * Boxed Int, so a null or absent estimationTime stays null rather than becoming 0.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet<Annotation>(), "estimationTime")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet<Annotation>(), "id")

    override fun toJson(writer: JsonWriter, value_: PaletteRemoveObjectNetwork?) {
        // Passing null throws; wrap with nullSafe when a null value must be written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the order estimationTime, then id.
        writer.beginObject()
        writer.name("estimationTime")
        nullableIntAdapter.toJson(writer, value_.estimationTime)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): PaletteRemoveObjectNetwork {
        var estimationTime: Int? = null
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> estimationTime = nullableIntAdapter.fromJson(reader)
                1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":"a"} yields a null estimationTime, while {"estimationTime":5} throws for
        // the missing id.
        return PaletteRemoveObjectNetwork(
            estimationTime = estimationTime,
            id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(" + "PaletteRemoveObjectNetwork" + ")"
}
