/*
 * Reads and writes SubscriptionNetwork as a JSON object of three strings (endDate,
 * packageDescription and startDate), all through one String adapter. Keys may arrive in any order
 * and unknown ones are skipped. Each value is checked for null as it is read, and presence is
 * checked after endObject.
 */
package ai.ralrevia.app.features.subscription.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubscriptionNetworkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionNetwork>() {
    private val options: JsonReader.Options = JsonReader.Options.of("endDate", "packageDescription",
        "startDate")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "endDate")

    override fun fromJson(reader: JsonReader): SubscriptionNetwork {
        var endDate: String? = null
        var packageDescription: String? = null
        var startDate: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Option indices follow the order in options: endDate 0, packageDescription 1,
            // startDate 2.
            when (reader.selectName(options)) {
                0 -> endDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endDate",
                    "endDate", reader)

                1 -> packageDescription = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("packageDescription", "packageDescription", reader)

                2 -> startDate = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("startDate", "startDate", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value of the unrecognised key, including nested
                    // objects and arrays, so the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SubscriptionNetwork(
            endDate = endDate ?: throw Util.missingProperty("endDate", "endDate", reader),
            packageDescription = packageDescription ?: throw Util.missingProperty("packageDescription",
                "packageDescription", reader),
            startDate = startDate ?: throw Util.missingProperty("startDate", "startDate", reader)
        )
    }

    /**
     * A null value throws instead of writing JSON null. Dates pass through as plain strings, and
     * no format is checked on read or write.
     */
    override fun toJson(writer: JsonWriter, value: SubscriptionNetwork?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("endDate")
        stringAdapter.toJson(writer, value.endDate)
        writer.name("packageDescription")
        stringAdapter.toJson(writer, value.packageDescription)
        writer.name("startDate")
        stringAdapter.toJson(writer, value.startDate)
        writer.endObject()
    }

    /**
     * Capacity 41 matches the label: 21 prefix characters, 19 for the type name and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("SubscriptionNetwork").append(')')
    }
}
