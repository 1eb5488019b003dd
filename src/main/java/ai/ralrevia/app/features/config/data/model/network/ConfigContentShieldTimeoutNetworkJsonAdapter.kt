/*
 * Maps ConfigContentShieldTimeoutNetwork to and from a JSON object with the keys enable and value.
 * fromJson decodes each matched key into a nullable local, skips unknown keys and builds the
 * object after the closing brace. A JSON null fails at the key, and an absent key fails after the
 * loop. toJson writes both keys in a fixed order.
 */
package ai.ralrevia.app.features.config.data.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ConfigContentShieldTimeoutNetworkJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConfigContentShieldTimeoutNetwork>() {
    /**
     * Index 0 is enable and index 1 is value, matching the branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("enable", "value")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "enable")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "value")

    /**
     * 55 is 21 prefix characters plus 33 for the class name plus 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("ConfigContentShieldTimeoutNetwork").append(')') }

    override fun fromJson(reader: JsonReader): ConfigContentShieldTimeoutNetwork {
        var enable: Boolean? = null
        // Holds the value field. The error calls below name the property value__ and the JSON key
        // value.
        var _v: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> enable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enable",
                        "enable", reader)

                1 -> _v = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
                        "value", reader)
            }
        }
        reader.endObject()
        return ConfigContentShieldTimeoutNetwork(
                enable = enable ?: throw Util.missingProperty("enable", "enable", reader),
                value = _v ?: throw Util.missingProperty("value__", "value", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value: ConfigContentShieldTimeoutNetwork?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
                }
        writer.beginObject()
        writer.name("enable")
        booleanAdapter.toJson(writer, value.enable)
        writer.name("value")
        longAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
