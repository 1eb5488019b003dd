/*
 * Converts TextToSpeechItemLongNetwork to and from a JSON object with two required string keys,
 * "estimatedProcessTime" and "token". fromJson fills nullable locals by matching each key's index
 * in options, skips unknown keys, and checks that both were seen after endObject. toJson writes
 * estimatedProcessTime first, then token.
 */
package ai.ralrevia.app.features.talravio.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "ClassName", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier")
public class TextToSpeechItemLongNetworkJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TextToSpeechItemLongNetwork>() {
  /**
   * Index 0 is estimatedProcessTime and index 1 is token; the branches in fromJson depend on this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("estimatedProcessTime", "token")

  /**
   * This one adapter serves both fields. Moshi's string reading also accepts a JSON number, so
   * 12.5 arrives as "12.5".
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "estimatedProcessTime")

  public override fun fromJson(reader: JsonReader): TextToSpeechItemLongNetwork {
    var estimatedProcessTime: String? = null
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null here throws immediately, instead of being treated as missing.
        0 -> estimatedProcessTime = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("estimatedProcessTime", "estimatedProcessTime", reader)
        1 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // estimatedProcessTime is checked before token. For {"token":"t"}, the error names
    // estimatedProcessTime.
    return TextToSpeechItemLongNetwork(
        estimatedProcessTime = estimatedProcessTime ?: throw
            Util.missingProperty("estimatedProcessTime", "estimatedProcessTime", reader),
        token = token ?: throw Util.missingProperty("token", "token", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: TextToSpeechItemLongNetwork?) {
    // A null value throws; use nullSafe if null must be written.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("estimatedProcessTime")
    stringAdapter.toJson(writer, value.estimatedProcessTime)
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.endObject()
  }

  /**
   * The capacity of 49 equals 21 + 27 + 1 characters of the label.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("TextToSpeechItemLongNetwork").append(')') }
}
