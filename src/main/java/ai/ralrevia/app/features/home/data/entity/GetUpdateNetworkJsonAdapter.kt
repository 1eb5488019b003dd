/*
 * Converts GetUpdateNetwork to and from a JSON object whose single "setting" key holds a list of
 * settings. Each list element is handled by the list adapter obtained from Moshi, so the rules of
 * SettingNetwork's adapter apply element by element.
 */
package ai.ralrevia.app.features.home.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetUpdateNetworkJsonAdapter(moshi: Moshi) : JsonAdapter<GetUpdateNetwork>() {
  /**
   * selectName returns 0 for "setting" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("setting")

  private val settingListAdapter: JsonAdapter<List<SettingNetwork>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SettingNetwork::class.java),
      emptySet(), "versions")

  override fun fromJson(reader: JsonReader): GetUpdateNetwork {
    var versions: List<SettingNetwork>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> versions = settingListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("versions",
            "setting", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing "setting" key and an explicit null both throw, so versions is never null in a
    // returned object.
    return GetUpdateNetwork(
        versions = versions ?: throw Util.missingProperty("versions", "setting", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: GetUpdateNetwork?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("setting")
    settingListAdapter.toJson(writer, value.versions)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("GetUpdateNetwork").append(')') }
}
