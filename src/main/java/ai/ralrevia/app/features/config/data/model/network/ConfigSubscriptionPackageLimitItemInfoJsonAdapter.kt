/*
 * Maps ConfigSubscriptionPackageLimitItemInfo to and from a JSON object with the keys name, index
 * and value. The value key holds a nested object, decoded by whichever adapter Moshi supplies for
 * Item. fromJson accepts the keys in any order, skips unknown keys, and requires name and index.
 * toJson writes the three keys in a fixed order.
 */
package ai.ralrevia.app.features.config.data.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConfigSubscriptionPackageLimitItemInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfigSubscriptionPackageLimitItemInfo>() {

    /**
     * The positions in this list must match the when branches in fromJson: name is 0, index is 1
     * and value is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name", "index", "value"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "index")

    /**
     * This adapter is typed as nullable, so a JSON null or an absent value becomes a null Item
     * instead of an error.
     */
    private val nullableItemAdapter:
            JsonAdapter<ConfigSubscriptionPackageLimitItemInfo.Item?> =
        moshi.adapter(
            ConfigSubscriptionPackageLimitItemInfo.Item::class.java,
            emptySet(),
            "value"
        )

    override fun fromJson(reader: JsonReader): ConfigSubscriptionPackageLimitItemInfo {
        var name: String? = null
        var index: Int? = null
        var value: ConfigSubscriptionPackageLimitItemInfo.Item? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for name or index fails at once. A key that never appears fails
                // later, when the constructor is called.
                0 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> index = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("index", "index", reader)
                2 -> value = nullableItemAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ConfigSubscriptionPackageLimitItemInfo(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            index = index ?: throw Util.missingProperty("index", "index", reader),
            value = value
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ConfigSubscriptionPackageLimitItemInfo?
    ) {
        val value = value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("index")
        intAdapter.toJson(writer, value.index)
        writer.name("value")
        // A null Item is passed to the nullable adapter instead of being skipped, so the value key
        // is always written by name before it.
        nullableItemAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(ConfigSubscriptionPackageLimitItemInfo)"
}
