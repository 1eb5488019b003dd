/*
 * Reads and writes TextToSpeechItemNetwork as a JSON object whose only key is "filePath". fromJson
 * stores filePath when its name matches, skips every other key together with its value, and fails
 * if filePath is null or absent. toJson writes the single key back.
 */
package ai.ralrevia.app.features.talravio.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "ClassName", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier")
public class TextToSpeechItemNetworkJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TextToSpeechItemNetwork>() {
  /**
   * filePath is index 0, the only branch fromJson handles besides -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("filePath")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "filePath")

  public override fun fromJson(reader: JsonReader): TextToSpeechItemNetwork {
    var filePath: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails here with unexpectedNull; an absent key fails later with
        // missingProperty.
        0 -> filePath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filePath",
            "filePath", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For input such as {} the loop never runs, so filePath stays null and this throws.
    return TextToSpeechItemNetwork(
        filePath = filePath ?: throw Util.missingProperty("filePath", "filePath", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: TextToSpeechItemNetwork?) {
    // Null values are refused; callers must wrap the adapter with nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("filePath")
    stringAdapter.toJson(writer, value.filePath)
    writer.endObject()
  }

  /**
   * The capacity of 45 equals 21 + 23 + 1 characters.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("TextToSpeechItemNetwork").append(')') }
}
