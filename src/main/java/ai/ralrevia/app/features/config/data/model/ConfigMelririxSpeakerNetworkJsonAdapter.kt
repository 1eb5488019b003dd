/*
 * Converts ConfigMelririxSpeakerNetwork to and from a JSON object that holds one required boolean
 * "status". Moshi's Boolean adapter reads and writes the value itself.
 */
package ai.ralrevia.app.features.config.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConfigMelririxSpeakerNetworkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfigMelririxSpeakerNetwork>() {

    private val options: JsonReader.Options = JsonReader.Options.of("status")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "status")

    /**
     * Example: {"status":false,"note":"x"} gives status false, with "note" skipped. {} throws a
     * missing-property error, and {"status":null} throws an unexpected-null error.
     */
    override fun fromJson(reader: JsonReader): ConfigMelririxSpeakerNetwork {
        var status: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // selectName returns the name's index in options, so 0 means "status". If the key
                // repeats, the last value wins.
                0 -> status = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        return ConfigMelririxSpeakerNetwork(
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    /**
     * Null input throws, so callers that may hold null must wrap this adapter with nullSafe(). The
     * output is always {"status":<boolean>}.
     */
    override fun toJson(writer: JsonWriter, value: ConfigMelririxSpeakerNetwork?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        booleanAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(")
        append("ConfigMelririxSpeakerNetwork")
        append(')')
    }
}
