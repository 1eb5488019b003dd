/*
 * Empty data holder that Moshi reads and writes as an empty JSON object.
 */
package ai.ralrevia.app.utils

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class EmptyResponse
