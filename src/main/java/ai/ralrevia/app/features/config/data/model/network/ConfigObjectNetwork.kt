/*
 * Pairs a string name with a value of type argument T.
 */
package ai.ralrevia.app.features.config.data.model.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigObjectNetwork<T>(
    val name: String,
    val value: T
)
