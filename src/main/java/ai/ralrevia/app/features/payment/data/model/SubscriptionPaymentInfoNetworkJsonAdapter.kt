/*
 * Converts between JSON objects and SubscriptionPaymentInfoNetwork with Moshi's streaming reader
 * and writer, and treats all eight properties as required and non-null. fromJson walks the
 * object's keys and matches each against the precomputed options table. It stores each decoded
 * value in a local nullable slot and builds the instance only after endObject, so a missing key is
 * reported once the whole object has been read. toJson writes the same eight keys in a fixed order
 * through two delegate adapters, which are resolved once from the constructor's Moshi.
 */
package ai.ralrevia.app.features.payment.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonErrors

public class SubscriptionPaymentInfoNetworkJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SubscriptionPaymentInfoNetwork>() {
    /**
     * The key order here fixes the indices that selectName returns, so the when branches in
     * fromJson must follow it: "amount" is index 4 and is the only key routed to intAdapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("createdAt", "paymentId",
            "orderId", "status", "amount", "reason", "description", "store")

    /**
     * All seven string properties share this adapter. Because it is typed non-null, each call site
     * adds its own null check on the result.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "createdAt"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "amount")

    /**
     * The capacity 52 is the exact length of the result: 21 characters of "GeneratedJsonAdapter(",
     * 30 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(52) {
            append("GeneratedJsonAdapter(").append("SubscriptionPaymentInfoNetwork")
            append(')')
        }

    override fun fromJson(reader: JsonReader): SubscriptionPaymentInfoNetwork {
        reader.beginObject()

        var createdAt: String? = null
        var paymentId: String? = null
        var orderId: String? = null
        var status: String? = null
        var amount: Int? = null
        var reason: String? = null
        var description: String? = null
        var store: String? = null
        while (reader.hasNext()) {
            // selectName returns the index of a known key, or -1 for an unknown one. For -1, both
            // the unmatched name and its value must be skipped so the reader stays in step on the
            // next key, which lets unknown fields pass without error.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required key fails here and names the key. A
                // repeated key simply overwrites the earlier value, so the last occurrence wins.
                0 -> createdAt = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("createdAt", "createdAt", reader)
                1 -> paymentId = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("paymentId", "paymentId", reader)
                2 ->         orderId = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("orderId", "orderId", reader)
                3 -> status = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("status", "status", reader)
                4 -> amount = intAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("amount", "amount", reader)
                5 -> reason = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("reason", "reason", reader)
                6 -> description = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("description", "description", reader)
                7 -> store = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("store", "store", reader)
            }
        }
        reader.endObject()
        // Keys that never appeared are still null here and fail as missing properties, which is a
        // different error from the explicit-null failure raised inside the loop.
        return SubscriptionPaymentInfoNetwork(
            createdAt = createdAt ?: throw JsonErrors.missingProperty("createdAt", "createdAt", reader),
            paymentId = paymentId ?: throw JsonErrors.missingProperty("paymentId", "paymentId", reader),
            orderId = orderId ?: throw JsonErrors.missingProperty("orderId", "orderId", reader),
            status = status ?: throw JsonErrors.missingProperty("status", "status", reader),
            amount = amount ?: throw JsonErrors.missingProperty("amount", "amount", reader),
            reason = reason ?: throw JsonErrors.missingProperty("reason", "reason", reader),
            description = description ?: throw JsonErrors.missingProperty("description", "description", reader),
            store = store  ?: throw JsonErrors.missingProperty("store", "store", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SubscriptionPaymentInfoNetwork?) {
        // A null instance is refused; callers that need to write JSON null must wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("createdAt")
        stringAdapter.toJson(writer, value.createdAt)
        writer.name("paymentId")
        stringAdapter.toJson(writer, value.paymentId)
        writer.name("orderId")
        stringAdapter.toJson(writer, value.orderId)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("amount")
        intAdapter.toJson(writer, value.amount)
        writer.name("reason")
        stringAdapter.toJson(writer, value.reason)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("store")
        stringAdapter.toJson(writer, value.store)
        writer.endObject()
    }
}
