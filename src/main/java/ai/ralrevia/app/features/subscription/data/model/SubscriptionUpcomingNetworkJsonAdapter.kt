/*
 * Reads and writes SubscriptionUpcomingNetwork, a two-string object of packageDescription and
 * startDate, via a single String adapter taken from Moshi. fromJson accepts keys in any order and
 * skips unknown ones. It rejects a JSON null immediately and an absent key after the object
 * closes. toJson emits both keys in that order.
 */
package ai.ralrevia.app.features.subscription.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubscriptionUpcomingNetworkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionUpcomingNetwork>() {
    private val options: JsonReader.Options = JsonReader.Options.of("packageDescription",
        "startDate")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "packageDescription")

    override fun fromJson(reader: JsonReader): SubscriptionUpcomingNetwork {
        var packageDescription: String? = null
        var startDate: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // packageDescription maps to 0 and startDate to 1, following options. An object that
            // also carries endDate is accepted, and that key is skipped.
            when (reader.selectName(options)) {
                0 -> packageDescription = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("packageDescription", "packageDescription", reader)

                1 -> startDate = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("startDate", "startDate", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"startDate":"x"} passes the loop but fails here with missingProperty for
        // packageDescription.
        return SubscriptionUpcomingNetwork(
            packageDescription = packageDescription ?:
                throw Util.missingProperty("packageDescription", "packageDescription", reader),
            startDate = startDate ?: throw Util.missingProperty("startDate", "startDate", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SubscriptionUpcomingNetwork?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("packageDescription")
        stringAdapter.toJson(writer, value.packageDescription)
        writer.name("startDate")
        stringAdapter.toJson(writer, value.startDate)
        writer.endObject()
    }

    /**
     * 49 is 21 prefix characters plus 27 for the type name plus 1.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("SubscriptionUpcomingNetwork").append(')')
    }
}
