/*
 * Holds one named setting whose value is a SettingValueNetwork object.
 */
package ai.ralrevia.app.features.home.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SettingNetwork(
        val name: String,
        val value: SettingValueNetwork
)
