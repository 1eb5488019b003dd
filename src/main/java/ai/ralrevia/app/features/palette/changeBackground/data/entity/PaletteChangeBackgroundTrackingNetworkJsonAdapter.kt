/*
 * Reads and writes PaletteChangeBackgroundTrackingNetwork as a JSON object with the keys "id" and
 * "aiResponse". fromJson loops over the names, matches each by its index in options, and skips
 * unknown keys. id goes through a String adapter and must be present and non-null. aiResponse is
 * delegated to the PaletteChangeBackgroundAIResponse adapter and may be missing or null. That
 * nested adapter in turn enforces its own required status field.
 */
package ai.ralrevia.app.features.palette.changeBackground.data.entity

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaletteChangeBackgroundTrackingNetworkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaletteChangeBackgroundTrackingNetwork>() {
    /**
     * In fromJson, index 0 is id and 1 is aiResponse.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "aiResponse")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val nullablePaletteChangeBackgroundAIResponseAdapter:
        JsonAdapter<PaletteChangeBackgroundAIResponse?> =
            moshi.adapter(
                PaletteChangeBackgroundAIResponse::class.java,
                emptySet(),
                "aiResponse"
            )

    public override fun fromJson(reader: JsonReader) : PaletteChangeBackgroundTrackingNetwork {
        var id: String? = null
        // This stays null when the key is absent, and that is allowed.
        var aiResponse: PaletteChangeBackgroundAIResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // "id": null throws unexpectedNull, while a missing id throws missingProperty
                    // at the return.
                    val idNonNull_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                            "id", reader)
                    id = idNonNull_
                }
                // A failure inside the nested object, such as a missing status, propagates out of
                // this fromJson.
                1 -> aiResponse = nullablePaletteChangeBackgroundAIResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed to stay aligned on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PaletteChangeBackgroundTrackingNetwork(id = id ?: throw Util.missingProperty("id", "id",
                reader), aiResponse = aiResponse)
    }

    public override fun toJson(writer: JsonWriter, value_: PaletteChangeBackgroundTrackingNetwork?):
            Unit {
        // Null input throws, and nullSafe() is needed for nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("aiResponse")
        nullablePaletteChangeBackgroundAIResponseAdapter.toJson(writer, value_.aiResponse)
        writer.endObject()
    }

    public override fun toString(): String = buildString {
        this.append("GeneratedJsonAdapter(").append("PaletteChangeBackgroundTrackingNetwork"
                ).append(')')
    }
}
