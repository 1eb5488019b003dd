/*
 * Converts between CyraroFeedbackRequestNetwork and a JSON object whose only known key is "tags",
 * handing the list itself to a Moshi list-of-strings adapter fetched once when the adapter is
 * built. fromJson walks the object's keys, skips any it does not know, and builds the value only
 * after endObject, so a missing or null tags fails there. toJson writes the tags key for every
 * non-null value.
 */
package ai.ralrevia.app.features.cyraro.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress(
  "DEPRECATION", "UNCHECKED_CAST", "RedundantExplicitType", "LocalVariableName",
  "RedundantVisibilityModifier"
)
class CyraroFeedbackRequestNetworkJsonAdapter(moshi: Moshi) :
    JsonAdapter<CyraroFeedbackRequestNetwork>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tags")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "tags")

  override fun fromJson(reader: JsonReader): CyraroFeedbackRequestNetwork {
    var tags: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any other name; a repeated tags
      // key simply overwrites the list read earlier.
      when (reader.selectName(options)) {
        0 -> {
          tags = listOfStringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("tags", "tags", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CyraroFeedbackRequestNetwork(
        tags = tags ?: throw Util.missingProperty("tags", "tags", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CyraroFeedbackRequestNetwork?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tags")
    listOfStringAdapter.toJson(writer, value.tags)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("CyraroFeedbackRequestNetwork").append(')') }
}
