/*
 * Converts SubscriptionsStatusNetwork, the object holding the activeSubscriptions,
 * upcomingSubscriptions and activeTokens lists, to and from JSON. At construction it asks Moshi
 * for one list adapter per element type. Each element is therefore read and written by the adapter
 * Moshi resolves for that type, and failures inside an element surface from this call. fromJson
 * takes the keys in any order, skips unknown ones and requires all three lists. toJson writes them
 * in fixed order.
 */
package ai.ralrevia.app.features.subscription.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SubscriptionsStatusNetworkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionsStatusNetwork>() {
    private val options: JsonReader.Options = JsonReader.Options.of("activeSubscriptions",
        "upcomingSubscriptions", "activeTokens")

    /**
     * Each list adapter is built from a parameterized List type. Moshi must be able to resolve the
     * element type when this adapter is constructed, otherwise construction fails.
     */
    private val listOfSubscriptionNetworkAdapter: JsonAdapter<List<SubscriptionNetwork>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SubscriptionNetwork::class.java),
        emptySet(), "activeSubscriptions")

    private val listOfSubscriptionUpcomingNetworkAdapter:
        JsonAdapter<List<SubscriptionUpcomingNetwork>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SubscriptionUpcomingNetwork::class.java),
            emptySet(), "upcomingSubscriptions")

    private val listOfSubscriptionActiveTokenNetworkAdapter:
        JsonAdapter<List<SubscriptionActiveTokenNetwork>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SubscriptionActiveTokenNetwork::class.java),
            emptySet(), "activeTokens")

    override fun fromJson(reader: JsonReader): SubscriptionsStatusNetwork {
        var activeSubscriptions: List<SubscriptionNetwork>? = null
        var upcomingSubscriptions: List<SubscriptionUpcomingNetwork>? = null
        var activeTokens: List<SubscriptionActiveTokenNetwork>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array is accepted and yields an empty list. Only null or an absent key
                // is rejected, so a payload with no upcoming entries must still carry
                // "upcomingSubscriptions": [].
                0 -> activeSubscriptions = listOfSubscriptionNetworkAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("activeSubscriptions", "activeSubscriptions", reader)

                1 -> upcomingSubscriptions = listOfSubscriptionUpcomingNetworkAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("upcomingSubscriptions", "upcomingSubscriptions",
                        reader)

                2 -> activeTokens = listOfSubscriptionActiveTokenNetworkAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("activeTokens", "activeTokens", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unknown key holding a large nested structure is skipped whole, without
                    // building any objects.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three lists are checked in declaration order after endObject, so {"activeTokens":[]}
        // alone reports activeSubscriptions as missing.
        return SubscriptionsStatusNetwork(
            activeSubscriptions = activeSubscriptions ?:
                throw Util.missingProperty("activeSubscriptions", "activeSubscriptions", reader),
            upcomingSubscriptions = upcomingSubscriptions ?:
                throw Util.missingProperty("upcomingSubscriptions", "upcomingSubscriptions", reader),
            activeTokens = activeTokens ?:
                throw Util.missingProperty("activeTokens", "activeTokens", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SubscriptionsStatusNetwork?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("activeSubscriptions")
        listOfSubscriptionNetworkAdapter.toJson(writer, value.activeSubscriptions)
        writer.name("upcomingSubscriptions")
        listOfSubscriptionUpcomingNetworkAdapter.toJson(writer, value.upcomingSubscriptions)
        writer.name("activeTokens")
        listOfSubscriptionActiveTokenNetworkAdapter.toJson(writer, value.activeTokens)
        writer.endObject()
    }

    /**
     * 48 is 21 prefix characters plus 26 for the type name plus 1.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("SubscriptionsStatusNetwork").append(')')
    }
}
