/*
 * Serialises SubscriptionStorePaymentStartBodyNetwork as an object with a single required
 * "packageId" string and parses it back. Parsing skips unknown keys but rejects a null or absent
 * packageId. Writing refuses a null instance and otherwise emits exactly one key.
 */
package ai.ralrevia.app.features.payment.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonErrors

public class SubscriptionStorePaymentStartBodyNetworkJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SubscriptionStorePaymentStartBodyNetwork>() {
    private val options: JsonReader.Options = JsonReader.Options.of("packageId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "packageId"
    )

    /**
     * 62 is 21 for the prefix, 40 for the class name and 1 for the parenthesis, the exact length
     * of the returned text.
     */
    override fun toString(): String = buildString(62) {
            append("GeneratedJsonAdapter(").append("SubscriptionStorePaymentStartBodyNetwork")
            append(')')
        }

    override fun fromJson(reader: JsonReader): SubscriptionStorePaymentStartBodyNetwork {
        reader.beginObject()

        var packageId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // {"packageId":null} fails here, while {"packageId":"x","packageId":"y"} keeps
                // "y".
                0 -> packageId = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("packageId", "packageId", reader)
            }
        }
        reader.endObject()
        // This check runs after endObject, so an absent key is reported only once the whole object
        // has been consumed.
        return SubscriptionStorePaymentStartBodyNetwork(
            packageId = packageId ?: throw JsonErrors.missingProperty("packageId", "packageId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SubscriptionStorePaymentStartBodyNetwork?) {
        // Null instances are refused; wrap this adapter with nullSafe() to allow writing JSON
        // null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("packageId")
        stringAdapter.toJson(writer, value.packageId)
        writer.endObject()
    }
}
