/*
 * Converts a CachedPayment to and from a JSON object with the keys data, paymentId and time. The
 * data value is a nested object handled by the Success adapter obtained from Moshi, so parsing and
 * writing recurse into it. fromJson collects the keys in any order and builds the entry only after
 * the object closes.
 */
package ai.ralrevia.app.features.payment.utils

import ai.ralrevia.app.features.payment.ui.payment.SubscriptionStorePaymentScreenState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubscriptionStorePaymentCache_CachedPaymentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionStorePaymentCache.CachedPayment>() {
  /**
   * Indexes 0 for data, 1 for paymentId and 2 for time must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "paymentId", "time")

  private val successAdapter: JsonAdapter<SubscriptionStorePaymentScreenState.PaymentStatus.Success>
      = moshi.adapter(SubscriptionStorePaymentScreenState.PaymentStatus.Success::class.java,
      emptySet(), "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "paymentId")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "time")

  override fun toString(): String =
      "GeneratedJsonAdapter(SubscriptionStorePaymentCache.CachedPayment)"

  override fun fromJson(reader: JsonReader): SubscriptionStorePaymentCache.CachedPayment {
    // Null marks a key not yet seen. A nested object that fails inside the Success adapter throws
    // from there, before this adapter's own checks run.
    var data_: SubscriptionStorePaymentScreenState.PaymentStatus.Success? = null
    var paymentId: String? = null
    var time: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unmatched names return -1 without being consumed, hence skipName then skipValue. An
      // unknown key holding a whole object or array is skipped in full.
      when (reader.selectName(options)) {
        0 -> {
            // A null data value throws here at once, while a data object that lacks an inner key
            // throws from the Success adapter's own missing-property check.
            data_ = successAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
                reader)
        }
        1 -> {
            paymentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentId",
                "paymentId", reader)
        }
        2 -> {
            time = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are checked in argument order, so an object lacking both paymentId and time
    // reports paymentId.
    return SubscriptionStorePaymentCache.CachedPayment(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        paymentId = paymentId ?: throw Util.missingProperty("paymentId", "paymentId", reader),
        time = time ?: throw Util.missingProperty("time", "time", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SubscriptionStorePaymentCache.CachedPayment?) {
    // A null entry is refused, and wrapping with nullSafe() is the way to write null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    successAdapter.toJson(writer, value.data)
    writer.name("paymentId")
    stringAdapter.toJson(writer, value.paymentId)
    writer.name("time")
    longAdapter.toJson(writer, value.time)
    writer.endObject()
  }
}
