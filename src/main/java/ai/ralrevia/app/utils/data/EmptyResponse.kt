/*
 * Marker type for responses whose JSON body carries no needed fields.
 */
package ai.ralrevia.app.utils.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class EmptyResponse
