/*
 * Envelope whose required "data" key holds the LargeFileDataNetwork payload.
 */
package ai.ralrevia.app.features.quanomex.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LargeFileResponseNetwork(val data: LargeFileDataNetwork)
