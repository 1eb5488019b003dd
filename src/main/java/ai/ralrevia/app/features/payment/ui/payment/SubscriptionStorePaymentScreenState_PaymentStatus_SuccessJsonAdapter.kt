/*
 * Converts a payment Success status to and from a JSON object with five keys: three strings, an
 * int purchaseState and a long purchaseTime. fromJson reads the keys in any order into nullable
 * locals and builds the Success only after the object is closed. toJson writes the keys in one
 * fixed order. The three value adapters are fetched from the Moshi instance once, at construction,
 * and reused on every call.
 */
package ai.ralrevia.app.features.payment.ui.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubscriptionStorePaymentScreenState_PaymentStatus_SuccessJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionStorePaymentScreenState.PaymentStatus.Success>() {
  /**
   * Key order here sets the indexes selectName returns: orderId is 0 and purchaseTime is 4,
   * matching the when branches below, so reordering one without the other would mix up fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("orderId", "purchaseToken",
      "payload", "purchaseState", "purchaseTime")

  /**
   * One String adapter is shared by orderId, purchaseToken and payload.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orderId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "purchaseState")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "purchaseTime")

  override fun toString(): String =
      "GeneratedJsonAdapter(SubscriptionStorePaymentScreenState.PaymentStatus.Success)"

  override fun fromJson(reader: JsonReader): SubscriptionStorePaymentScreenState.PaymentStatus.Success {
    // Each local starts as null, so after the loop a null means the key never appeared, because an
    // explicit JSON null is rejected as it is read.
    var orderId: String? = null
    var purchaseToken: String? = null
    var payload: String? = null
    var purchaseState: Int? = null
    var purchaseTime: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of a matched key, or -1 without consuming the name, which is
      // why the -1 branch calls skipName before skipValue. A repeated key simply overwrites the
      // earlier value.
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null throws unexpectedNull here, naming the key, instead of being
            // stored and later reported as missing.
            orderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId",
                "orderId", reader)
        }
        1 -> {
            purchaseToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("purchaseToken",
                "purchaseToken", reader)
        }
        2 -> {
            payload = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload",
                "payload", reader)
        }
        3 -> {
            purchaseState = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("purchaseState",
                "purchaseState", reader)
        }
        4 -> {
            purchaseTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("purchaseTime",
                "purchaseTime", reader)
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any local still null here was absent from the object. Arguments are checked in the order
    // written, so {"orderId":"a"} fails on purchaseToken.
    return SubscriptionStorePaymentScreenState.PaymentStatus.Success(
        orderId = orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
        purchaseToken = purchaseToken ?: throw Util.missingProperty("purchaseToken",
            "purchaseToken", reader),
        payload = payload ?: throw Util.missingProperty("payload", "payload", reader),
        purchaseState = purchaseState ?: throw Util.missingProperty("purchaseState",
            "purchaseState", reader),
        purchaseTime = purchaseTime ?: throw Util.missingProperty("purchaseTime", "purchaseTime",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value: SubscriptionStorePaymentScreenState.PaymentStatus.Success?) {
    // Null is refused rather than written as JSON null, so callers that need null must wrap this
    // adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orderId")
    stringAdapter.toJson(writer, value.orderId)
    writer.name("purchaseToken")
    stringAdapter.toJson(writer, value.purchaseToken)
    writer.name("payload")
    stringAdapter.toJson(writer, value.payload)
    writer.name("purchaseState")
    intAdapter.toJson(writer, value.purchaseState)
    writer.name("purchaseTime")
    longAdapter.toJson(writer, value.purchaseTime)
    writer.endObject()
  }
}
