/*
 * Converts ViraNetwork<T> to and from a JSON object with data and status keys, choosing the
 * payload adapter from the single type argument Moshi supplies. Reading collects both keys in any
 * order and skips all others. data must be present and non-null, while status may be missing or
 * null.
 */
package ai.ralrevia.app.features.ticketing.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class ViraNetworkJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>,
) : JsonAdapter<ViraNetwork<T>>() {
    init {
        // Moshi passes the concrete type arguments of ViraNetwork; exactly one is required because
        // T is its only parameter, so ViraNetwork<List<X>> gives types[0] = List<X>.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("data", "status")

    private val tNullableAnyAdapter: JsonAdapter<T> =
        moshi.adapter(types[0], emptySet(), "data")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "status")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): ViraNetwork<T> {
        var data: T? = null
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null payload fails here even if T itself is a nullable type, so
                // a data key holding null can never be read.
                0 -> data = tNullableAnyAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "data_",
                        "data",
                        reader,
                    )

                // status has no null check, so an explicit null and an absent key both leave it
                // null.
                1 -> status = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only data is checked for absence; the missing-property error reports data_ as the
        // property name and data as the JSON name.
        return ViraNetwork(
            data = data ?: throw Util.missingProperty("data_", "data", reader),
            status = status,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ViraNetwork<T>?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("data")
        tNullableAnyAdapter.toJson(writer, value_.data)
        writer.name("status")
        // A null status goes through the String adapter's null handling, so whether the key
        // appears in the output depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(33) {
            append("GeneratedJsonAdapter(").append("ViraNetwork")
            append(')')
        }
}
