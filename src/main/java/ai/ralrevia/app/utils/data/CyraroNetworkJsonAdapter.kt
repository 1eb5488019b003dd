/*
 * Reads and writes CyraroNetwork as a JSON object with data and status fields, mirroring the
 * AiApiResult adapter with the field order swapped. Incoming fields may arrive in any order and
 * unknown names are skipped, while a null or absent data or status raises an exception from
 * Moshi's Util helpers.
 */
package ai.ralrevia.app.utils.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import com.squareup.moshi.internal.Util as JsonUtil

/**
 * Adapter for CyraroNetwork; needs exactly one type argument for T.
 */
internal class CyraroNetworkJsonAdapter<T>(
    moshi: Moshi,
    types: Array<out Type>,
) : JsonAdapter<CyraroNetwork<T>>() {
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("data", "status")

    /**
     * Adapter for the one type argument, resolved once at construction and reused for every read
     * and write.
     */
    private val tNullableAnyAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(), "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "status",
    )

    override fun fromJson(reader: JsonReader): CyraroNetwork<T> {
        reader.beginObject()

        var data: T? = null
        var status: String? = null
        while (reader.hasNext()) {
            // Indices follow the options order: 0 for data, 1 for status, -1 for any other name.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> data = tNullableAnyAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("data_", "data", reader)
                1 -> status = stringAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("status", "status", reader)
            }
        }
        reader.endObject()
        // With input {"status":"ok"}, data stays null and missingProperty is thrown for data.
        return CyraroNetwork<T>(
            data = data ?: throw JsonUtil.missingProperty("data_", "data", reader),
            status = status ?: throw JsonUtil.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CyraroNetwork<T>?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes data before status, the same order as the options table.
        writer.beginObject()
        writer.name("data")
        tNullableAnyAdapter.toJson(writer, value_.data)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    override fun toString(): String = buildString(
        capacity = 34,
    ) {
        append("GeneratedJsonAdapter(CyraroNetwork)")
    }
}
