/*
 * Converts SubscriptionActiveTokenNetwork to and from a JSON object, with field adapters fetched
 * once from the Moshi instance at construction. fromJson fills nullable locals as keys arrive in
 * any order and skips unknown keys. A JSON null fails at that key, while an absent key fails only
 * after the object closes. toJson writes the four keys in fixed order.
 */
package ai.ralrevia.app.features.subscription.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SubscriptionActiveTokenNetworkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionActiveTokenNetwork>() {
    /**
     * selectName returns the index of a name's position here: tokenId 0, remainingTime 1,
     * remainingUsage 2, serviceList 3. Reordering these names without renumbering the when
     * branches would route values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tokenId", "remainingTime",
        "remainingUsage", "serviceList")

    /**
     * One String adapter instance serves both tokenId and remainingUsage.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "tokenId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "remainingTime")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "serviceList")

    override fun fromJson(reader: JsonReader): SubscriptionActiveTokenNetwork {
        var tokenId: String? = null
        var remainingTime: Int? = null
        var remainingUsage: String? = null
        var serviceList: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes a matching name and returns its index, or returns -1 and leaves
            // the name unread. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> tokenId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tokenId",
                    "tokenId", reader)

                1 -> remainingTime = intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("remainingTime", "remainingTime", reader)

                2 -> remainingUsage = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("remainingUsage", "remainingUsage", reader)

                3 -> serviceList = listOfStringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("serviceList", "serviceList", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in declaration order, so an object lacking both tokenId and
        // serviceList reports tokenId.
        return SubscriptionActiveTokenNetwork(
            tokenId = tokenId ?: throw Util.missingProperty("tokenId", "tokenId", reader),
            remainingTime = remainingTime ?: throw Util.missingProperty("remainingTime",
                "remainingTime", reader),
            remainingUsage = remainingUsage ?: throw Util.missingProperty("remainingUsage",
                "remainingUsage", reader),
            serviceList = serviceList ?: throw Util.missingProperty("serviceList", "serviceList",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SubscriptionActiveTokenNetwork?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("tokenId")
        stringAdapter.toJson(writer, value.tokenId)
        writer.name("remainingTime")
        intAdapter.toJson(writer, value.remainingTime)
        writer.name("remainingUsage")
        stringAdapter.toJson(writer, value.remainingUsage)
        writer.name("serviceList")
        listOfStringAdapter.toJson(writer, value.serviceList)
        writer.endObject()
    }

    /**
     * Capacity 52 is the exact label length: 21 for the prefix with its opening parenthesis, 30
     * for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("SubscriptionActiveTokenNetwork").append(')')
    }
}
