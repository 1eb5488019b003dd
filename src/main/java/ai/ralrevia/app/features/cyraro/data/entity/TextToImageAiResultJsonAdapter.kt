/*
 * Reads and writes a TextToImageAiResult as a JSON object with one boolean, textToImage. Other
 * keys are skipped on read. A missing key or a JSON null makes fromJson throw, so every parsed
 * result carries an explicit true or false.
 */
package ai.ralrevia.app.features.cyraro.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class TextToImageAiResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<TextToImageAiResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("textToImage")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "textToImage")

  public override fun fromJson(reader: JsonReader): TextToImageAiResult {
    var textToImage: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Only index 0 exists, so every other name lands in the -1 branch and is dropped along
        // with its value.
        0 -> textToImage = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("textToImage",
            "textToImage", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TextToImageAiResult(
        textToImage = textToImage ?: throw Util.missingProperty("textToImage", "textToImage",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TextToImageAiResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("textToImage")
    booleanAdapter.toJson(writer, value_.textToImage)
    writer.endObject()
  }

  /**
   * The capacity 41 equals the output length: 21 characters of prefix, 19 of the type name and one
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("TextToImageAiResult").append(')') }
}
