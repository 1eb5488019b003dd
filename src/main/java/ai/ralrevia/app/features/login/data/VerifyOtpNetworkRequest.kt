/*
 * Request body for verifyOtp, pairing the mobile number with the entered otp.
 */
package ai.ralrevia.app.features.login.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyOtpNetworkRequest(val mobile: String, val otp: String)
