/*
 * Reads and writes ConfigRateLimitNetwork as a JSON object whose three fields, status, duration
 * and count, are all required and non-null. It uses one adapter per field type, each resolved once
 * in the constructor. fromJson gathers the values in nullable locals, in any key order, and builds
 * the object only after the closing brace.
 */
package ai.ralrevia.app.features.config.data.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConfigRateLimitNetworkJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConfigRateLimitNetwork>() {
    /**
     * selectName returns 0, 1 or 2 in this order, or -1 for a key not listed here.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status",
        "duration", "count")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "status")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "duration")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "count")

    override fun toJson(writer: JsonWriter, value: ConfigRateLimitNetwork?) {
        // A null object cannot be written here; callers that need null must use a null-tolerant
        // wrapper around this adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        booleanAdapter.toJson(writer, value.status)
        writer.name("duration")
        longAdapter.toJson(writer, value.duration)
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ConfigRateLimitNetwork {
        var status: Boolean? = null
        var duration: Long? = null
        var count: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails with an exception instead of leaving the field unset. A
                // repeated key keeps only its last value.
                0 -> status = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
                1 -> duration = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("duration", "duration", reader)
                2 -> count = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("count", "count", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The constructor arguments are checked left to right, so with several keys missing the
        // error names the first of them, status before duration before count.
        return ConfigRateLimitNetwork(status ?: throw Util.missingProperty("status", "status",
                reader), duration ?: throw Util.missingProperty("duration", "duration", reader),
                count ?: throw Util.missingProperty("count", "count", reader))
    }

    override fun toString(): String {
        // 21 + 22 + 1 = 44 characters, matching the result.
        return buildString(44) {
            append("GeneratedJsonAdapter(").append("ConfigRateLimitNetwork").append(')')
        }
    }
}
