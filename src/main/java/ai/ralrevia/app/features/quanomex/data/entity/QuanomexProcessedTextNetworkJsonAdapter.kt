/*
 * Reads and writes QuanomexProcessedTextNetwork as a JSON object with one required "result" key.
 * fromJson collects result while skipping unrelated keys, then checks for it after endObject.
 * toJson writes that one key back.
 */
package ai.ralrevia.app.features.quanomex.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "ClassName", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier")
public class QuanomexProcessedTextNetworkJsonAdapter(
  moshi: Moshi
) : JsonAdapter<QuanomexProcessedTextNetwork>() {
  /**
   * Index 0 here is the only match fromJson acts on. Any other name gets -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("result")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "result")

  public override fun fromJson(reader: JsonReader): QuanomexProcessedTextNetwork {
    var result: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for result is reported here as an unexpected null, which is
        // different from the key being missing.
        0 -> result = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
            "result", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching this point with result still null means the key never appeared. For example,
    // {"other":1} throws missingProperty for result.
    return QuanomexProcessedTextNetwork(
        result = result ?: throw Util.missingProperty("result", "result", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: QuanomexProcessedTextNetwork?) {
    // A null value cannot be written here; wrap the adapter with nullSafe to allow it.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    stringAdapter.toJson(writer, value.result)
    writer.endObject()
  }

  /**
   * The capacity of 50 matches the label's length: 21 + 28 + 1 characters.
   */
  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("QuanomexProcessedTextNetwork").append(')') }
}
