/*
 * Maps a JSON object with a single required "status" string to
 * SubscriptionStorePaymentConfirmResponseNetwork and back. Extra keys are skipped. An explicit
 * null status fails inside the read loop, and an absent one fails after endObject.
 */
package ai.ralrevia.app.features.payment.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonErrors

public class SubscriptionStorePaymentConfirmResponseNetworkJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SubscriptionStorePaymentConfirmResponseNetwork>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "status"
    )

    /**
     * 68 is 21 for the prefix, 46 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(68) {
            append("GeneratedJsonAdapter(").append("SubscriptionStorePaymentConfirmResponseNetwork")
            append(')')
        }

    override fun fromJson(reader: JsonReader): SubscriptionStorePaymentConfirmResponseNetwork {
        reader.beginObject()

        var status: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> status = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("status", "status", reader)
            }
        }
        reader.endObject()
        // For {} the loop never runs and status stays null, so this line throws missingProperty
        // for "status".
        return SubscriptionStorePaymentConfirmResponseNetwork(
            status = status ?: throw JsonErrors.missingProperty("status", "status", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: SubscriptionStorePaymentConfirmResponseNetwork?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
