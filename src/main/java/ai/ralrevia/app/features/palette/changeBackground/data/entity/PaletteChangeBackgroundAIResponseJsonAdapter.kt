/*
 * Reads and writes PaletteChangeBackgroundAIResponse as a JSON object with the keys "result" and
 * "status". fromJson walks the object once and matches each name by its index in options. It hands
 * each value to a nested adapter built from the Moshi instance and skips unknown keys. "status"
 * must be present and non-null, while "result" may be absent or null. toJson always writes both
 * keys in a fixed order.
 */
package ai.ralrevia.app.features.palette.changeBackground.data.entity

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaletteChangeBackgroundAIResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaletteChangeBackgroundAIResponse>() {
    /**
     * The index order is what fromJson matches on: 0 is result and 1 is status. Reordering these
     * names changes which branch reads which value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result", "status")

    private val nullablePaletteChangeBackgroundAIResultAdapter:
        JsonAdapter<PaletteChangeBackgroundAIResult?> =
            moshi.adapter(
                PaletteChangeBackgroundAIResult::class.java,
                emptySet(),
                "result"
            )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "status")

    public override fun fromJson(reader: JsonReader): PaletteChangeBackgroundAIResponse {
        var result: PaletteChangeBackgroundAIResult? = null
        // status is nullable only so that a missing key can be detected after the loop.
        var status: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> result = nullablePaletteChangeBackgroundAIResultAdapter.fromJson(reader)
                1 -> {
                    // An explicit "status": null fails here with unexpectedNull, whereas a missing
                    // key fails at the end with missingProperty.
                    val statusNonNull_ = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("status", "status", reader)
                    status = statusNonNull_
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name and its value must both be skipped to keep the reader aligned on
                    // the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PaletteChangeBackgroundAIResponse(result = result, status =
                status ?: throw Util.missingProperty("status", "status", reader))
    }

    public override fun toJson(writer: JsonWriter, value_: PaletteChangeBackgroundAIResponse?): Unit {
        // Null input is rejected, so callers that may pass null must use the nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        nullablePaletteChangeBackgroundAIResultAdapter.toJson(writer, value_.result)
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    public override fun toString(): String = buildString {
        this.append("GeneratedJsonAdapter(").append("PaletteChangeBackgroundAIResponse").append(')')
    }
}
