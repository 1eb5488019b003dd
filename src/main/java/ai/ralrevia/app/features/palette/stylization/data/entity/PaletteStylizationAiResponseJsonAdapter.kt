/*
 * Reads and writes PaletteStylizationAiResponse JSON with Moshi's streaming reader and writer,
 * passing each field to a per-field adapter obtained from the supplied Moshi instance. fromJson
 * collects fields in any order into locals, then checks that id was seen before building the
 * object. toJson always writes id first, then aiResponse.
 */
package ai.ralrevia.app.features.palette.stylization.data.entity

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION")
internal class PaletteStylizationAiResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaletteStylizationAiResponse>() {
    /**
     * The indexes 0 and 1 that selectName returns follow this name order, and the when branches
     * below match on them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "aiResponse")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val nullablePaletteStylizationResultAdapter: JsonAdapter<PaletteStylizationResult?> =
        moshi.adapter(
            PaletteStylizationResult::class.java,
            emptySet(),
            "aiResponse",
        )

    override fun fromJson(reader: JsonReader): PaletteStylizationAiResponse {
        var id: String? = null
        var aiResponse: PaletteStylizationResult? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A field that appears twice keeps its last value. The value -1 means a name not in
            // options, which is skipped with its value so extra fields do not fail parsing.
            when (reader.selectName(options)) {
                0 ->
                    id =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                // A JSON null and a missing aiResponse key both leave aiResponse null.
                1 -> aiResponse = nullablePaletteStylizationResultAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A JSON null id throws unexpectedNull inside the loop, while an absent id throws
        // missingProperty here.
        return PaletteStylizationAiResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            aiResponse = aiResponse,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: PaletteStylizationAiResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("aiResponse")
        nullablePaletteStylizationResultAdapter.toJson(writer, value.aiResponse)
        writer.endObject()
    }

    /**
     * The capacity of 50 equals the length of the fixed label.
     */
    override fun toString(): String = buildString(50) { append("GeneratedJsonAdapter(PaletteStylizationAiResponse)") }
}
