/*
 * Holds the file path strings carried in a generation result.
 */
package ai.ralrevia.app.features.palette.changeBackground.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaletteChangeBackgroundAIResult(
    val filePaths: List<String>
)
