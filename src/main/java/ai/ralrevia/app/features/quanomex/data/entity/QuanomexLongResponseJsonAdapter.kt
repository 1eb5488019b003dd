/*
 * Maps QuanomexLongResponse to and from a JSON object with a required string id and an optional
 * integer estimationTime. Both field adapters come from the Moshi instance at construction.
 * fromJson fills local slots in one pass over the names and builds the object when it closes.
 */
package ai.ralrevia.app.features.quanomex.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as _Util

/**
 * Moshi adapter for QuanomexLongResponse; "id" is required, "estimationTime" is optional.
 */
class QuanomexLongResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<QuanomexLongResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "estimationTime")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    /**
     * Int::class.javaObjectType requests the boxed Integer adapter, so a JSON null yields null
     * instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "estimationTime",
    )

    override fun fromJson(reader: JsonReader): QuanomexLongResponse {
        var _reader = reader
        _reader.beginObject()
        var id: String? = null
        var estimationTime: Int? = null
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                // A JSON null for id fails at once, while an absent id fails only after the object
                // ends.
                0 -> id = stringAdapter.fromJson(_reader)
                    ?: throw _Util.unexpectedNull("id", "id", _reader)
                // No null check here: both null and absence leave estimationTime null, so
                // {"id":"a"} gives QuanomexLongResponse("a", null).
                1 -> estimationTime = nullableIntAdapter.fromJson(_reader)
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        return QuanomexLongResponse(
            estimationTime = estimationTime,
            id = id ?: throw _Util.missingProperty("id", "id", _reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: QuanomexLongResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("estimationTime")
        // Whether a null estimationTime is written along with its name depends on the writer's
        // serializeNulls setting.
        nullableIntAdapter.toJson(writer, value_.estimationTime)
        writer.endObject()
    }

    /**
     * Capacity 42 is 21 + 20 + 1 characters of the appended text.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("QuanomexLongResponse").append(')')
    }
}
