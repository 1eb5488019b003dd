/*
 * Converts the nested Item between Kotlin and a JSON object with exactly two required keys, count
 * and duration. Reading collects both values in any key order, ignores extra keys, and throws if
 * either value is null or missing. Writing puts count before duration. For example,
 * {"duration":"d","count":2} gives Item(count = 2, duration = "d").
 */
package ai.ralrevia.app.features.config.data.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConfigSubscriptionPackageLimitItemInfo_ItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfigSubscriptionPackageLimitItemInfo.Item>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "count", "duration"
    )

    /**
     * Both adapters come from the Moshi instance passed in, so numbers and strings are parsed by
     * Moshi's own rules.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "count")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "duration")

    override fun fromJson(reader: JsonReader): ConfigSubscriptionPackageLimitItemInfo.Item {
        var count: Int? = null
        var duration: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If count appears twice, the last value read is kept.
                0 -> count = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("count", "count", reader)
                1 -> duration = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("duration", "duration", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both checks run only after the whole object, including any skipped keys, has been read.
        return ConfigSubscriptionPackageLimitItemInfo.Item(
            count = count ?: throw Util.missingProperty("count", "count", reader),
            duration = duration ?: throw Util.missingProperty("duration", "duration", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ConfigSubscriptionPackageLimitItemInfo.Item?
    ) {
        // This throws instead of writing a JSON null, so a null value must be handled before it
        // reaches this adapter.
        val value = value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        writer.name("duration")
        stringAdapter.toJson(writer, value.duration)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(ConfigSubscriptionPackageLimitItemInfo.Item)"
}
