/*
 * Request body for sendOtp, written as {"mobile": ...}.
 */
package ai.ralrevia.app.features.login.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SendOtpRequestNetwork(val mobile: String)
