/*
 * Converts PaletteRemoveBackgroundAIResponse to and from JSON with Moshi, reading the keys status
 * and result in any order. The constructor gets the child adapters once from the Moshi instance.
 * fromJson streams one object, collects the fields into locals, and builds the response only after
 * the closing brace. Unknown keys are skipped, status may be missing or null, and result must be
 * present and non-null, or an error is thrown that names the field and the reader path.
 */
package ai.ralrevia.app.features.palette.removeBackground.data.entity

import com.squareup.moshi.internal.Util as JsonErrors

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaletteRemoveBackgroundAIResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaletteRemoveBackgroundAIResponse>() {

    /**
     * The key order sets the selectName indices used below: 0 is status and 1 is result. A new key
     * must be appended here and given a matching branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("status", "result")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "status")

    private val paletteRemoveBackgroundAIResultAdapter: JsonAdapter<PaletteRemoveBackgroundAIResult> =
        moshi.adapter(PaletteRemoveBackgroundAIResult::class.java, emptySet(), "result")

    override fun fromJson(reader: JsonReader): PaletteRemoveBackgroundAIResponse {
        var status: Int? = null
        var result: PaletteRemoveBackgroundAIResult? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For example, {"extra":1,"status":200,"result":{}} yields -1, then 0, then 1; the
            // extra key's name and value are both skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> status = nullableIntAdapter.fromJson(reader)
                // A JSON null for result throws here, at once, instead of waiting for the final
                // check.
                1 -> result = (paletteRemoveBackgroundAIResultAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("result",
                        "result", reader))
            }
        }
        reader.endObject()
        // A missing result key throws at this point. If a key appears twice, the last value read
        // wins.
        return PaletteRemoveBackgroundAIResponse(
            status = status,
            result = result ?: throw JsonErrors.missingProperty("result",
                "result", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaletteRemoveBackgroundAIResponse?) {
        // Null values are rejected; callers who need null output must write through a nullSafe
        // wrapper.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("status")
        nullableIntAdapter.toJson(writer, value_.status)
        writer.name("result")
        paletteRemoveBackgroundAIResultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }

    override fun toString(): String = buildString(55) { append("GeneratedJsonAdapter(PaletteRemoveBackgroundAIResponse)") }

}
