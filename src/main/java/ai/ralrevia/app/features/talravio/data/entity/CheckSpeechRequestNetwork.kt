/*
 * A request body whose lemmaFlag is sent as lemma_flag and defaults to false.
 */
package ai.ralrevia.app.features.talravio.data.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckSpeechRequestNetwork(
    val data: String,
    @Json(name = "lemma_flag")
    val lemmaFlag: Boolean = false
)
