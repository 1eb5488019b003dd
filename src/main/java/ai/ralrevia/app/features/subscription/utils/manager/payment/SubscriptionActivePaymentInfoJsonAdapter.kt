/*
 * Reads and writes SubscriptionActivePaymentInfo as a JSON object with four keys, delegating each
 * value to adapters obtained from Moshi once at construction. fromJson fills one nullable local
 * per key as names arrive in any order and skips unknown keys. Once the object closes it builds
 * the data class, throwing if any key was absent. An explicit JSON null for any key fails at once
 * rather than at the end. toJson writes all four keys in a fixed order and rejects a null value.
 */
package ai.ralrevia.app.features.subscription.utils.manager.payment

import ai.ralrevia.app.features.payment.ui.packages.SubscriptionPackageView
import ai.ralrevia.app.utils.TrackTime
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubscriptionActivePaymentInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SubscriptionActivePaymentInfo>() {
    /**
     * The position of each name here is the index selectName returns in fromJson, so reordering
     * these strings would route values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("paymentId", "orderId", "createdAt", "packageInfo")

    /**
     * One String adapter serves both paymentId and orderId; the field name passed here is
     * paymentId even though orderId reuses the same adapter.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "paymentId")

    private val trackTimeAdapter: JsonAdapter<TrackTime> =
        moshi.adapter<TrackTime>(TrackTime::class.java, emptySet(), "createdAt")

    private val subscriptionPackageViewAdapter: JsonAdapter<SubscriptionPackageView> =
        moshi.adapter<SubscriptionPackageView>(
            SubscriptionPackageView::class.java,
            emptySet(),
            "packageInfo",
        )

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): SubscriptionActivePaymentInfo {
        // Locals start null so that, after the loop, a null can only mean the key never appeared,
        // since explicit nulls throw inside the loop.
        var paymentId: String? = null
        var orderId: String? = null
        var createdAt: TrackTime? = null
        var packageInfo: SubscriptionPackageView? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Known keys map to 0 through 3 and anything else to -1; a key that appears twice
            // simply overwrites the earlier value.
            when (reader.selectName(this.options)) {
                0 -> paymentId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "paymentId",
                        "paymentId",
                        reader,
                    )
                1 -> orderId = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "orderId",
                        "orderId",
                        reader,
                    )
                2 -> createdAt = this.trackTimeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "createdAt",
                        "createdAt",
                        reader,
                    )
                3 -> packageInfo = this.subscriptionPackageViewAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "packageInfo",
                        "packageInfo",
                        reader,
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name and its value must both be consumed, otherwise the next hasNext or
                    // selectName call would land on the leftover value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any local still null here means its key was missing, so missingProperty is thrown; for
        // example, an object with paymentId, orderId and createdAt but no packageInfo fails on
        // packageInfo.
        return SubscriptionActivePaymentInfo(
            paymentId = paymentId
                ?: throw Util.missingProperty("paymentId", "paymentId", reader),
            orderId = orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
            createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
            packageInfo = packageInfo
                ?: throw Util.missingProperty("packageInfo", "packageInfo", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubscriptionActivePaymentInfo?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // Keys are emitted in the same order as options, and all four are always written because
        // every property is non-null.
        writer.beginObject()
        writer.name("paymentId")
        this.stringAdapter.toJson(writer, value_.paymentId)
        writer.name("orderId")
        this.stringAdapter.toJson(writer, value_.orderId)
        writer.name("createdAt")
        this.trackTimeAdapter.toJson(writer, value_.createdAt)
        writer.name("packageInfo")
        this.subscriptionPackageViewAdapter.toJson(writer, value_.packageInfo)
        writer.endObject()
    }

    /**
     * 51 is only a StringBuilder capacity hint; the result is
     * GeneratedJsonAdapter(SubscriptionActivePaymentInfo).
     */
    override fun toString(): String =
        buildString(51) {
            append("GeneratedJsonAdapter(").append("SubscriptionActivePaymentInfo")
            append(')')
        }
}
