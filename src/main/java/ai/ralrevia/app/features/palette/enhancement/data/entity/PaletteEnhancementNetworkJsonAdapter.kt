/*
 * Reads and writes PaletteEnhancementNetwork as a JSON object with the keys estimationTime and
 * token. fromJson loops over the names and dispatches on each one's index in options. It skips
 * unknown keys together with their values and checks for token only after endObject. toJson
 * refuses a null value and always writes both keys.
 */
package ai.ralrevia.app.features.palette.enhancement.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PaletteEnhancementNetworkJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaletteEnhancementNetwork>() {
    /**
     * The positions matter: 0 maps to estimationTime and 1 maps to token in the when inside
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("estimationTime", "token")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "estimationTime")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "token")

    public override fun fromJson(reader: JsonReader): PaletteEnhancementNetwork {
        var estimationTime: Int? = null
        var token: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> estimationTime = nullableIntAdapter.fromJson(reader)
                // A token given as JSON null throws here, but a token that never appears throws
                // later, in the constructor call below.
                1 -> token = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("token", "token", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return PaletteEnhancementNetwork(
            estimationTime = estimationTime,
            token = token ?: throw Util.missingProperty("token", "token", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: PaletteEnhancementNetwork?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("estimationTime")
        nullableIntAdapter.toJson(writer, value_.estimationTime)
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(PaletteEnhancementNetwork)"
}
