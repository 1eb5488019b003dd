/*
 * Converts SubscriptionStorePaymentStartResponseNetwork to and from JSON, where paymentId is
 * required and discountPayload is optional. Two delegates are resolved from Moshi once. The first
 * is a non-null String adapter guarded by explicit null checks, and the second is a nullable one
 * whose result is stored as-is. Decoding skips unknown keys and validates paymentId only after the
 * object closes.
 */
package ai.ralrevia.app.features.payment.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonErrors

public class SubscriptionStorePaymentStartResponseNetworkJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SubscriptionStorePaymentStartResponseNetwork>() {
    private val options: JsonReader.Options = JsonReader.Options.of("paymentId",
            "discountPayload")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "paymentId"
    )

    /**
     * This uses the same String type as stringAdapter but is declared nullable, so a JSON null for
     * discountPayload decodes to null instead of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "discountPayload"
    )

    /**
     * 66 is 21 for the prefix, 44 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(66) {
            append("GeneratedJsonAdapter(").append("SubscriptionStorePaymentStartResponseNetwork")
            append(')')
        }

    override fun fromJson(reader: JsonReader): SubscriptionStorePaymentStartResponseNetwork {
        reader.beginObject()

        var paymentId: String? = null
        var discountPayload: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> paymentId = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("paymentId", "paymentId", reader)
                // There is no null check here, so {"paymentId":"p"} and
                // {"paymentId":"p","discountPayload":null} both yield a null discountPayload.
                1 -> discountPayload = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Only paymentId can fail as missing; discountPayload keeps its initial null when its key
        // is absent.
        return SubscriptionStorePaymentStartResponseNetwork(
            paymentId = paymentId ?: throw JsonErrors.missingProperty("paymentId", "paymentId", reader),
            discountPayload = discountPayload,
        )
    }

    override fun toJson(writer: JsonWriter, value: SubscriptionStorePaymentStartResponseNetwork?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("paymentId")
        stringAdapter.toJson(writer, value.paymentId)
        // The key is always written, and a null payload is handed to the nullable adapter rather
        // than rejected.
        writer.name("discountPayload")
        nullableStringAdapter.toJson(writer, value.discountPayload)
        writer.endObject()
    }
}
