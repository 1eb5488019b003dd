/*
 * Reads and writes ConfigTileNetwork as a JSON object in which message and status are required,
 * while minVersion and rateLimit may be absent or null. Required fields go through the string and
 * boolean adapters and are checked for null. Optional fields go through nullable adapters whose
 * results are stored without any check. The nested rateLimit object is handed to whatever adapter
 * Moshi resolves for ConfigRateLimitNetwork.
 */
package ai.ralrevia.app.features.config.data.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConfigTileNetworkJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConfigTileNetwork>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message",
        "status", "minVersion", "rateLimit")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "message")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "status")
    /**
     * javaObjectType requests the boxed Integer adapter, which lets minVersion hold null, unlike
     * the primitive int type.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "minVersion")
    private val nullableConfigRateLimitNetworkAdapter: JsonAdapter<ConfigRateLimitNetwork?> =
        moshi.adapter(ConfigRateLimitNetwork::class.java, emptySet(), "rateLimit")

    override fun toJson(writer: JsonWriter, value: ConfigTileNetwork?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("status")
        booleanAdapter.toJson(writer, value.status)
        writer.name("minVersion")
        // Both nullable fields are passed to their adapters even when null; this adapter does not
        // decide whether a null is emitted.
        nullableIntAdapter.toJson(writer, value.minVersion)
        writer.name("rateLimit")
        nullableConfigRateLimitNetworkAdapter.toJson(writer, value.rateLimit)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ConfigTileNetwork {
        var message: String? = null
        var status: Boolean? = null
        var minVersion: Int? = null
        var rateLimit: ConfigRateLimitNetwork? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> message = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("message", "message", reader)
                1 -> status = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
                // These two branches have no null check, so an absent key or a JSON null both
                // leave the value null.
                2 -> minVersion = nullableIntAdapter.fromJson(reader)
                3 -> rateLimit = nullableConfigRateLimitNetworkAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only message and status can throw here. For example {"message": "m", "status": true}
        // yields minVersion null and rateLimit null.
        return ConfigTileNetwork(message ?: throw Util.missingProperty("message", "message", reader),
                status ?: throw Util.missingProperty("status", "status", reader),
                minVersion, rateLimit)
    }

    override fun toString(): String {
        // 21 + 17 + 1 = 39 characters, the exact result length.
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("ConfigTileNetwork").append(')')
        }
    }
}
