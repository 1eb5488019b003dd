package ai.ralrevia.app.features.quanomex.data.entity

import com.squareup.moshi.JsonClass

/**
 * Network record for a short file, carrying its name and path.
 */
@JsonClass(generateAdapter = true)
class ShortFileDataNetwork(
    val name: String,
    val path: String
)
