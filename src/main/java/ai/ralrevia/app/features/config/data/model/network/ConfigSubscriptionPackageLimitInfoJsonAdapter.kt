/*
 * Reads and writes ConfigSubscriptionPackageLimitInfo as a JSON object with the keys count,
 * duration, index and items. Each value goes to a typed adapter that is taken from Moshi when this
 * adapter is constructed. fromJson stores values in nullable local variables while it scans the
 * keys. After endObject it checks that the three required values were seen, and items stays null
 * when it is absent or null. For example, {"count":3,"duration":"d","index":0,"x":1} gives count
 * 3, duration "d", index 0 and items null, and the key x is skipped.
 */
package ai.ralrevia.app.features.config.data.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ConfigSubscriptionPackageLimitInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfigSubscriptionPackageLimitInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "count", "duration", "index", "items"
    )

    /**
     * A single Int adapter serves both count and index.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "count")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "duration")

    /**
     * The element adapter for ConfigSubscriptionPackageLimitItemInfo is looked up through Moshi,
     * so whichever adapter Moshi returns for that type decodes each list entry.
     */
    private val nullableListOfConfigSubscriptionPackageLimitItemInfoAdapter:
            JsonAdapter<List<ConfigSubscriptionPackageLimitItemInfo>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ConfigSubscriptionPackageLimitItemInfo::class.java
            ),
            emptySet(),
            "items"
        )

    override fun fromJson(reader: JsonReader): ConfigSubscriptionPackageLimitInfo {
        var count: Int? = null
        var duration: String? = null
        var index: Int? = null
        var items: List<ConfigSubscriptionPackageLimitItemInfo>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> count = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("count", "count", reader)
                1 -> duration = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("duration", "duration", reader)
                2 -> index = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("index", "index", reader)
                // There is no null check here: an explicit null leaves items null, and the
                // constructor accepts that.
                3 -> items = nullableListOfConfigSubscriptionPackageLimitItemInfoAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required values are checked only at this point, so a missing key is reported after
        // the whole object has been consumed.
        return ConfigSubscriptionPackageLimitInfo(
            count = count ?: throw Util.missingProperty("count", "count", reader),
            duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
            index = index ?: throw Util.missingProperty("index", "index", reader),
            items = items,
        )
    }

    override fun toJson(writer: JsonWriter, value: ConfigSubscriptionPackageLimitInfo?) {
        // Writing a null instance is refused, and the message tells callers to use nullSafe when
        // the value can be null.
        val value = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        writer.name("duration")
        stringAdapter.toJson(writer, value.duration)
        writer.name("index")
        intAdapter.toJson(writer, value.index)
        writer.name("items")
        nullableListOfConfigSubscriptionPackageLimitItemInfoAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ConfigSubscriptionPackageLimitInfo)"
}
