/*
 * Holds the meta object of an error body; parseErrorResponse reads its code.
 */
package ai.ralrevia.app.features.login.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorResponse(val meta: Meta)
