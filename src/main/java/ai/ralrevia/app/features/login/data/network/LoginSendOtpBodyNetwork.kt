/*
 * Request body whose only JSON field is the mobile string.
 */
package ai.ralrevia.app.features.login.data.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LoginSendOtpBodyNetwork(
    val mobile: String
)
