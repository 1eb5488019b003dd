/*
 * Holds one required Int, status, which Moshi maps to and from JSON.
 */
package ai.ralrevia.app.features.melririx.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MelririxAiResponse(
    val status: Int
)
