/*
 * Moshi adapter that reads and writes AiApiResult as a JSON object with status and data fields.
 * The data field goes through an adapter built for the single type argument supplied at
 * construction, and both fields are required when reading.
 */
package ai.ralrevia.app.utils.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import com.squareup.moshi.internal.Util as JsonUtil

internal class AiApiResultJsonAdapter<T>(
    moshi: Moshi,
    types: Array<out Type>,
) : JsonAdapter<AiApiResult<T>>() {
    init {
        // Moshi passes one type per generic parameter; AiApiResult has only T, so any other count
        // is rejected.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "status",
    )

    private val tNullableAnyAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(), "data")

    override fun fromJson(reader: JsonReader): AiApiResult<T> {
        reader.beginObject()

        var status: String? = null
        var data: T? = null
        while (reader.hasNext()) {
            // selectName returns the index into options, so 0 is status and 1 is data; unknown
            // names give -1 and are skipped together with their values.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> status = stringAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("status", "status", reader)
                // A JSON null for data throws here even when T itself is a nullable type.
                1 -> data = tNullableAnyAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("data_", "data", reader)
            }
        }
        reader.endObject()
        // A field absent from the object leaves its local null, which throws missingProperty here;
        // a repeated field keeps its last value.
        return AiApiResult<T>(
            status = status ?: throw JsonUtil.missingProperty("status", "status", reader),
            data = data ?: throw JsonUtil.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AiApiResult<T>?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("data")
        tNullableAnyAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String = buildString(
        capacity = 33,
    ) {
        append("GeneratedJsonAdapter(AiApiResult)")
    }
}
