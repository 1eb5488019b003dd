/*
 * Wraps a payload of any type T under a single "data" field.
 */
package ai.ralrevia.app.features.home.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Resource<T>(
        val data: T
)
