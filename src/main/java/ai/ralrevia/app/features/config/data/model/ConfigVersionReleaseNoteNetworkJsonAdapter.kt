/*
 * Converts ConfigVersionReleaseNoteNetwork to and from a JSON object with "type" and "title".
 * fromJson accepts the two keys in any order, skips any others, and needs both before it builds
 * the note; if a key repeats, the last value wins. toJson always writes type and then title, and
 * refuses a null value instead of writing JSON null.
 */
package ai.ralrevia.app.features.config.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ConfigVersionReleaseNoteNetworkJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConfigVersionReleaseNoteNetwork>() {

  private val options: JsonReader.Options = JsonReader.Options.of("type", "title")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  override fun fromJson(reader: JsonReader): ConfigVersionReleaseNoteNetwork {
    var type: Int? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For {"title":"Fixes","type":2}, selectName returns 1 and then 0, which gives type 2 and
      // title "Fixes", so the order of the input does not matter.
      when (reader.selectName(options)) {
        0 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A note that lacks "title", such as {"type":1}, throws missingProperty here instead of
    // getting a default value.
    return ConfigVersionReleaseNoteNetwork(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ConfigVersionReleaseNoteNetwork?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    intAdapter.toJson(writer, value_.type)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }

  /**
   * 53 is 21 for "GeneratedJsonAdapter(", plus 31 for "ConfigVersionReleaseNoteNetwork", plus 1
   * for ')'.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("ConfigVersionReleaseNoteNetwork").append(')') }
}
