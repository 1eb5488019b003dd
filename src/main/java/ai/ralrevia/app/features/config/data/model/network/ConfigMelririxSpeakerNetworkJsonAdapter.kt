/*
 * Converts ConfigMelririxSpeakerNetwork to and from JSON by reading the object's keys, keeping
 * status and skipping anything else. The instance is built only once the object is closed.
 */
package ai.ralrevia.app.features.config.data.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

/**
 * Reads and writes ConfigMelririxSpeakerNetwork as an object with the single key "status".
 */
class ConfigMelririxSpeakerNetworkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfigMelririxSpeakerNetwork>() {
    /**
     * selectName yields 0 for status and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "status")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ConfigMelririxSpeakerNetwork {
        var status: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for status fails right here, before the rest of the object is
                    // read.
                    status =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name must be skipped first because selectName leaves an unmatched name
                    // unconsumed.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without status, such as {}, fails here after endObject.
        return ConfigMelririxSpeakerNetwork(
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ConfigMelririxSpeakerNetwork?) {
        // Null input is refused; wrap with nullSafe() to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        booleanAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ConfigMelririxSpeakerNetwork)"
}
