/*
 * Wraps one required String, content, which Moshi maps to and from JSON.
 */
package ai.ralrevia.app.features.melririx.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentShieldRequestNetwork(
    val content: String
)
