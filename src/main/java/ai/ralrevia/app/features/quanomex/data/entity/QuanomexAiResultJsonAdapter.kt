/*
 * Reads and writes QuanomexAiResult as a JSON object with one required string key, text. fromJson
 * scans names against a prebuilt options table, skipping unknown ones, and toJson always writes
 * the key.
 */
package ai.ralrevia.app.features.quanomex.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as _Util

/**
 * Moshi adapter for QuanomexAiResult; "text" must be present and non-null, other keys are ignored.
 */
class QuanomexAiResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<QuanomexAiResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "text",
    )

    override fun fromJson(reader: JsonReader): QuanomexAiResult {
        var _reader = reader
        _reader.beginObject()
        var text: String? = null
        while (_reader.hasNext()) {
            // selectName gives 0 for text and -1 for any other name; if text appears twice, the
            // last value is kept.
            when (_reader.selectName(options)) {
                0 -> text = stringAdapter.fromJson(_reader)
                    ?: throw _Util.unexpectedNull("text", "text", _reader)
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        // The missing-key check runs only after the whole object is consumed: for {"extra":1} the
        // loop skips extra, text stays null, and missingProperty's exception is thrown.
        _reader.endObject()
        return QuanomexAiResult(
            text = text ?: throw _Util.missingProperty("text", "text", _reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: QuanomexAiResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }

    /**
     * Capacity 38 matches the appended text: 21 characters before the type name, 16 for the name,
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("QuanomexAiResult").append(')')
    }
}
