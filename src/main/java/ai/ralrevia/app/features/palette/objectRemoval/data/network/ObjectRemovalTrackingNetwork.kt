/*
 * JSON record holding a required status string and file count.
 */
package ai.ralrevia.app.features.palette.objectRemoval.data.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ObjectRemovalTrackingNetwork(val status: String, val fileCount: Int)
