/*
 * Reads and writes SettingNetwork as a JSON object with a string "name" and a nested "value"
 * object. The nested object goes to the SettingValueNetwork adapter from Moshi, which checks its
 * required fields before this adapter receives the result.
 */
package ai.ralrevia.app.features.home.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SettingNetworkJsonAdapter(moshi: Moshi) : JsonAdapter<SettingNetwork>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "value")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val valueAdapter: JsonAdapter<SettingValueNetwork> =
      moshi.adapter(SettingValueNetwork::class.java, emptySet(), "value")

  override fun fromJson(reader: JsonReader): SettingNetwork {
    var name: String? = null
    // Holds the nested object until endObject and stays null if the "value" key never appears.
    var value_: SettingValueNetwork? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys are skipped along with their values, so extra fields in the input do not stop
      // parsing.
      when (reader.selectName(options)) {
        0 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        1 -> value_ = valueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields are required, so an object lacking either one throws instead of producing a
    // partial setting.
    return SettingNetwork(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        value = value_ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SettingNetwork?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value.name)
    writer.name("value")
    valueAdapter.toJson(writer, value.value)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SettingNetwork").append(')') }
}
