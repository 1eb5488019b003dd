/*
 * Reads and writes ReleaseNoteNetwork as a JSON object with "type" and "title" keys. fromJson
 * collects each field into a nullable local while scanning names in any order. It builds the
 * object only after endObject and throws if either field was absent or null.
 */
package ai.ralrevia.app.features.home.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReleaseNoteNetworkJsonAdapter(moshi: Moshi) : JsonAdapter<ReleaseNoteNetwork>() {
  /**
   * The option order fixes the indices used below: "type" is 0 and "title" is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "title")

  private val typeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "type")

  private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  override fun fromJson(reader: JsonReader): ReleaseNoteNetwork {
    var type: Int? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key repeats, the later value overwrites the earlier one.
        0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"type": 1} with no title throws a missing-property error naming title.
    return ReleaseNoteNetwork(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader)
    )
  }

  /**
   * Writes both keys in a fixed order, type then title, and refuses a null value.
   */
  override fun toJson(writer: JsonWriter, value: ReleaseNoteNetwork?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.name("title")
    titleAdapter.toJson(writer, value.title)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ReleaseNoteNetwork").append(')') }
}
