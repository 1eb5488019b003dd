/*
 * Success payload of verifyOtp, holding the token sent back by the server.
 */
package ai.ralrevia.app.features.login.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyOtpNetworkResponse(val token: String)
