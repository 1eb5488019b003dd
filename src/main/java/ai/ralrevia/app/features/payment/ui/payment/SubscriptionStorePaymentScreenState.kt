/*
 * Holds the payment screen's state: purchase progress, the verification request's result and
 * network connectivity, which start as idle, idle and disconnected.
 */
package ai.ralrevia.app.features.payment.ui.payment

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

import uistate.RequestState

import yu.f0_2

data class SubscriptionStorePaymentScreenState(
    val paymentStatus: PaymentStatus = PaymentStatus.Idle,
    val verifyStatus: RequestState<f0_2> = RequestState.Idle,
    val isNetworkConnected: Boolean = false
) {
    /**
     * Every PaymentStatus case is Parcelable, so it can be put in a Bundle; only Success also gets
     * a Moshi adapter, so it can also be written to and read from JSON.
     */
    sealed interface PaymentStatus : Parcelable {
        @Parcelize
        data object Idle : PaymentStatus

        @Parcelize
        @JsonClass(generateAdapter = true)
        data class Success(
            val orderId: String,
            val purchaseToken: String,
            val payload: String,
            val purchaseState: Int,
            val purchaseTime: Long
        ) : PaymentStatus

        @Parcelize
        data object InProgress : PaymentStatus

        @Parcelize
        data object Error : PaymentStatus
    }
}
