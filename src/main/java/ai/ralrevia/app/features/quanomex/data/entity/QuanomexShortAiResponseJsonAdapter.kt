/*
 * Converts QuanomexShortAiResponse to and from a JSON object with a required integer status and an
 * optional nested result, which may appear in either order. fromJson keeps each value in a
 * nullable local until the object closes, then checks that status was seen; toJson writes status,
 * then result.
 */
package ai.ralrevia.app.features.quanomex.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as _Util

/**
 * Moshi adapter for QuanomexShortAiResponse; "status" is required, "result" is optional.
 */
class QuanomexShortAiResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<QuanomexShortAiResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "result")

    /**
     * Int::class.java is the primitive int type, unlike the boxed type used for nullable integers,
     * matching the non-null status property.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "status",
    )

    private val nullableQuanomexAiResultAdapter: JsonAdapter<QuanomexAiResult?> =
        moshi.adapter(
            QuanomexAiResult::class.java,
            emptySet(),
            "result",
        )

    override fun fromJson(reader: JsonReader): QuanomexShortAiResponse {
        var _reader = reader
        _reader.beginObject()
        // Held as Int? so that a missing status can be told apart from a real value such as 0.
        var status: Int? = null
        var result: QuanomexAiResult? = null
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> status = intAdapter.fromJson(_reader)
                    ?: throw _Util.unexpectedNull("status", "status", _reader)
                // The Moshi-supplied adapter for QuanomexAiResult parses the nested result, so a
                // result object without text fails the whole parse.
                1 -> result = nullableQuanomexAiResultAdapter.fromJson(_reader)
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        return QuanomexShortAiResponse(
            status = status ?: throw _Util.missingProperty("status", "status", _reader),
            result = result,
        )
    }

    override fun toJson(writer: JsonWriter, value_: QuanomexShortAiResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.name("result")
        nullableQuanomexAiResultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }

    /**
     * Capacity 45 is 21 + 23 + 1 characters of the appended text.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("QuanomexShortAiResponse").append(')')
    }
}
