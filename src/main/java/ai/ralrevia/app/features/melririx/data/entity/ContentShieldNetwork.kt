/*
 * Holds one required Boolean flag, isSafe, read from and written to JSON.
 */
package ai.ralrevia.app.features.melririx.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentShieldNetwork(
    val isSafe: Boolean
)
