/*
 * Carries the error code string from the meta object of an error body.
 */
package ai.ralrevia.app.features.login.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Meta(val code: String)
