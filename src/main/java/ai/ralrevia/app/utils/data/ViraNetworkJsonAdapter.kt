/*
 * Reads and writes ViraNetwork as a JSON object with data and status fields. Unlike the other
 * envelope adapters here, status is optional: it may be null or missing, while data must still be
 * present and non-null.
 */
package ai.ralrevia.app.utils.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import com.squareup.moshi.internal.Util as JsonUtil

internal class ViraNetworkJsonAdapter<T>(
    moshi: Moshi,
    types: Array<out Type>,
) : JsonAdapter<ViraNetwork<T>>() {
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("data", "status")

    private val tNullableAnyAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(), "data")

    /**
     * Typed as String? so a JSON null for status is stored instead of rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "status",
    )

    override fun fromJson(reader: JsonReader): ViraNetwork<T> {
        reader.beginObject()

        var data: T? = null
        var status: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> data = tNullableAnyAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("data_", "data", reader)
                // No null check here, unlike data; the last status seen wins.
                1 -> status = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For {"data":5} status stays null and the result is built without error; dropping data
        // instead throws missingProperty.
        return ViraNetwork<T>(
            data = data ?: throw JsonUtil.missingProperty("data_", "data", reader),
            status = status
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ViraNetwork<T>?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        tNullableAnyAdapter.toJson(writer, value_.data)
        writer.name("status")
        // A null status is passed on to the string adapter rather than omitted by this code.
        nullableStringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    override fun toString(): String = buildString(
        capacity = 33,
    ) {
        append("GeneratedJsonAdapter(ViraNetwork)")
    }
}
