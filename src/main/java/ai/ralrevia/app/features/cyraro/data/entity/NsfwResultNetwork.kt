/*
 * Carries an id plus an optional estimation time and AI response.
 */
package ai.ralrevia.app.features.cyraro.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NsfwResultNetwork(
    val id: String,
    val estimationTime: Int?,
    val aiResponse: NsfwAiResultNetwork?,
)
