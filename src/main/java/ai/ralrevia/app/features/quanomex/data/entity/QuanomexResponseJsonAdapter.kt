/*
 * Converts QuanomexResponse to and from a JSON object with a required string id and an optional
 * nested aiResponse object. The nested value goes through the adapter the Moshi instance supplies
 * for QuanomexShortAiResponse, so that type's own rules, such as a required status, apply inside
 * it. fromJson gathers the fields in one pass over the names and checks id at the end; toJson
 * writes id, then aiResponse.
 */
package ai.ralrevia.app.features.quanomex.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as _Util

/**
 * Moshi adapter for QuanomexResponse; "id" is required, "aiResponse" is delegated to its own
 * adapter.
 */
class QuanomexResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<QuanomexResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "aiResponse")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    /**
     * The adapter is resolved once, at construction; an error inside the nested object, such as a
     * missing status, propagates out of this fromJson.
     */
    private val nullableQuanomexShortAiResponseAdapter:
            JsonAdapter<QuanomexShortAiResponse?> = moshi.adapter(
        QuanomexShortAiResponse::class.java,
        emptySet(),
        "aiResponse",
    )

    override fun fromJson(reader: JsonReader): QuanomexResponse {
        var _reader = reader
        _reader.beginObject()
        var id: String? = null
        var aiResponse: QuanomexShortAiResponse? = null
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(_reader)
                    ?: throw _Util.unexpectedNull("id", "id", _reader)
                1 -> aiResponse = nullableQuanomexShortAiResponseAdapter.fromJson(_reader)
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // For {"id":"r1"} the result is QuanomexResponse("r1", null); without id,
        // missingProperty's exception is thrown.
        return QuanomexResponse(
            id = id ?: throw _Util.missingProperty("id", "id", _reader),
            aiResponse = aiResponse,
        )
    }

    override fun toJson(writer: JsonWriter, value_: QuanomexResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("aiResponse")
        nullableQuanomexShortAiResponseAdapter.toJson(writer, value_.aiResponse)
        writer.endObject()
    }

    /**
     * Capacity 38 is 21 + 16 + 1 characters of the appended text.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("QuanomexResponse").append(')')
    }
}
