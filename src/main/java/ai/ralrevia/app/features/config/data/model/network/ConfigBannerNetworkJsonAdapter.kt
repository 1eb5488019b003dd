/*
 * Reads and writes ConfigBannerNetwork as a JSON object for Moshi. fromJson matches each key to a
 * position in the options table and decodes it with a per-type delegate adapter. It keeps each
 * result in a nullable local until the object closes, and only then reports required fields that
 * never appeared. toJson writes all six keys in one fixed order. The delegate adapters are looked
 * up from the Moshi instance once, at construction, and reused for every call.
 */
package ai.ralrevia.app.features.config.data.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ConfigBannerNetworkJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConfigBannerNetwork>() {
    /**
     * The index order here must match the when-branches in fromJson: enable is 0 and lastUpdated
     * is 5.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("enable", "action", "actionData",
                "event", "imageUrl", "lastUpdated")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "enable")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "action")

    /**
     * Used only for event, whose null result is stored as it is; results from stringAdapter are
     * checked and rejected when null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "event")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "lastUpdated")

    /**
     * The capacity 41 is the exact length of the built text: 21 for the prefix, 19 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ConfigBannerNetwork").append(')') }

    override fun fromJson(reader: JsonReader): ConfigBannerNetwork {
        // Each local starts null, so a null after the loop means that key never appeared.
        var enable: Boolean? = null
        var action: String? = null
        var actionData: String? = null
        var event: String? = null
        var imageUrl: String? = null
        var lastUpdated: Long? = null
        reader.beginObject()
        // Duplicate keys are not rejected: if enable appears twice, the second value overwrites
        // the first.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for a required field fails here at once through unexpectedNull,
                // which is a different error from the missingProperty raised after the loop for an
                // absent key.
                0 -> enable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enable",
                        "enable", reader)

                1 -> action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action",
                        "action", reader)

                2 -> actionData = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionData",
                        "actionData", reader)

                // A JSON null and an absent key both leave event null.
                3 -> event = nullableStringAdapter.fromJson(reader)
                4 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
                        "imageUrl", reader)

                5 -> lastUpdated = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastUpdated",
                        "lastUpdated", reader)
            }
        }
        reader.endObject()
        return ConfigBannerNetwork(
                enable = enable ?: throw Util.missingProperty("enable", "enable", reader),
                action = action ?: throw Util.missingProperty("action", "action", reader),
                actionData = actionData ?: throw Util.missingProperty("actionData", "actionData", reader),
                event = event,
                imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
                lastUpdated = lastUpdated ?: throw Util.missingProperty("lastUpdated", "lastUpdated", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value: ConfigBannerNetwork?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
                }
        writer.beginObject()
        writer.name("enable")
        booleanAdapter.toJson(writer, value.enable)
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.name("actionData")
        stringAdapter.toJson(writer, value.actionData)
        // Whether a null event shows up as an explicit JSON null depends on the writer's
        // serializeNulls setting.
        writer.name("event")
        nullableStringAdapter.toJson(writer, value.event)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("lastUpdated")
        longAdapter.toJson(writer, value.lastUpdated)
        writer.endObject()
    }
}
