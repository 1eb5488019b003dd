/*
 * Clears payment entries kept in SharedPreferences under keys that start with cb-payment-.
 * CachedPayment pairs a Success status with its payment id and a time for JSON conversion.
 */
package ai.ralrevia.app.features.payment.utils

import ai.ralrevia.app.features.payment.ui.payment.SubscriptionStorePaymentScreenState
import android.content.SharedPreferences
import androidx.core.content.edit
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

class SubscriptionStorePaymentCache(
    val preferences: SharedPreferences,
    val moshi: Moshi
) {

  fun clearCachedPayments(paymentId: String?) {
    preferences.edit {
      if (paymentId != null) {
        remove("cb-payment-$paymentId")
      }
      // Every prefixed key is removed whatever paymentId is, so a null id still clears all
      // entries. All removals are applied in a single edit.
      preferences.all
          ?.filterKeys { it.startsWith(prefix = "cb-payment-") }
          ?.forEach {
            remove(key = it.key)
          }
    }
  }

  @JsonClass(generateAdapter = true)
  data class CachedPayment(
      val data: SubscriptionStorePaymentScreenState.PaymentStatus.Success,
      val paymentId: String,
      val time: Long
  )
}
