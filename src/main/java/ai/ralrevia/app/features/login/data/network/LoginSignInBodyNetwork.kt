/*
 * Request body holding two required strings, mobile and otp, serialized as JSON.
 */
package ai.ralrevia.app.features.login.data.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginSignInBodyNetwork(
    val mobile: String,
    val otp: String
)
