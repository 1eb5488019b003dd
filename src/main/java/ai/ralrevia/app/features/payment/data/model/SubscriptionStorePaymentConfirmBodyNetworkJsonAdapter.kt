/*
 * Reads and writes SubscriptionStorePaymentConfirmBodyNetwork as a JSON object with three required
 * string keys. Decoding collects each recognised key into a nullable local and skips anything
 * else. Only after the closing brace does it check that all three keys were present. Writing emits
 * paymentId, purchaseToken and orderId in that order, and a single String adapter, obtained once
 * from the constructor's Moshi, handles every property.
 */
package ai.ralrevia.app.features.payment.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonErrors

public class SubscriptionStorePaymentConfirmBodyNetworkJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SubscriptionStorePaymentConfirmBodyNetwork>() {
    /**
     * Indices 0, 1 and 2 in this table match the when branches in fromJson. Reordering one without
     * the other would store values in the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("paymentId",
            "purchaseToken", "orderId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "paymentId"
    )

    /**
     * 64 is 21 for the prefix, 42 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(64) {
            append("GeneratedJsonAdapter(").append("SubscriptionStorePaymentConfirmBodyNetwork")
            append(')')
        }

    override fun fromJson(reader: JsonReader): SubscriptionStorePaymentConfirmBodyNetwork {
        reader.beginObject()

        var paymentId: String? = null
        var purchaseToken: String? = null
        var orderId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null here throws unexpectedNull; if the key appears twice, the later
                // value replaces the earlier one.
                0 -> paymentId = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("paymentId", "paymentId", reader)
                1 -> purchaseToken = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("purchaseToken", "purchaseToken", reader)
                2 -> orderId = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("orderId", "orderId", reader)
            }
        }
        reader.endObject()
        // For example, {"paymentId":"a","orderId":"b"} reaches this point with purchaseToken still
        // null and fails as a missing purchaseToken.
        return SubscriptionStorePaymentConfirmBodyNetwork(
            paymentId = paymentId ?: throw JsonErrors.missingProperty("paymentId", "paymentId", reader),
            purchaseToken = purchaseToken ?: throw JsonErrors.missingProperty("purchaseToken", "purchaseToken", reader),
            orderId = orderId  ?: throw JsonErrors.missingProperty("orderId", "orderId", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: SubscriptionStorePaymentConfirmBodyNetwork?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("paymentId")
        stringAdapter.toJson(writer, value.paymentId)
        writer.name("purchaseToken")
        stringAdapter.toJson(writer, value.purchaseToken)
        writer.name("orderId")
        stringAdapter.toJson(writer, value.orderId)
        writer.endObject()
    }
}
