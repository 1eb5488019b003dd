/*
 * Maps ConfigContentShieldErrorNetwork to and from a two-key JSON object for Moshi. fromJson fills
 * nullable locals from the keys it matches and skips unknown keys. It builds the object only after
 * the closing brace, so an absent key is reported as missing only once the whole object has been
 * read. toJson writes enable and then shouldFail. A single boolean delegate serves both fields.
 */
package ai.ralrevia.app.features.config.data.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ConfigContentShieldErrorNetworkJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConfigContentShieldErrorNetwork>() {
    /**
     * Index 0 is enable and index 1 is shouldFail, and the when-branches in fromJson depend on
     * this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("enable", "shouldFail")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "enable")

    /**
     * 53 is 21 prefix characters plus 31 for the class name plus 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("ConfigContentShieldErrorNetwork").append(')') }

    override fun fromJson(reader: JsonReader): ConfigContentShieldErrorNetwork {
        var enable: Boolean? = null
        var shouldFail: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for either flag throws immediately, while false is a valid value and
                // is kept.
                0 -> enable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enable",
                        "enable", reader)

                1 -> shouldFail = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shouldFail",
                        "shouldFail", reader)
            }
        }
        reader.endObject()
        return ConfigContentShieldErrorNetwork(
                enable = enable ?: throw Util.missingProperty("enable", "enable", reader),
                shouldFail = shouldFail ?: throw Util.missingProperty("shouldFail", "shouldFail", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value: ConfigContentShieldErrorNetwork?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
                }
        writer.beginObject()
        writer.name("enable")
        booleanAdapter.toJson(writer, value.enable)
        writer.name("shouldFail")
        booleanAdapter.toJson(writer, value.shouldFail)
        writer.endObject()
    }
}
