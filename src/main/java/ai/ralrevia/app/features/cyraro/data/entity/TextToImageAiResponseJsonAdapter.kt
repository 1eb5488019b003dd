/*
 * Turns a JSON object with status, message and result into a TextToImageAiResponse and back,
 * handing each field to the Moshi adapter for its type. fromJson collects the three values in
 * local variables while walking the object's keys in any order. It builds the response only after
 * the object is closed, so all three keys are required. toJson always writes the same three names
 * in a fixed order: status, message, result.
 */
package ai.ralrevia.app.features.cyraro.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class TextToImageAiResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<TextToImageAiResponse>() {
  /**
   * The index order here matches the when branches in fromJson: 0 is status, 1 is message, 2 is
   * result. Changing one without the other sends values to the wrong field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "message", "result")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val textToImageAiResultAdapter: JsonAdapter<TextToImageAiResult> =
      moshi.adapter(TextToImageAiResult::class.java, emptySet(), "result")

  public override fun fromJson(reader: JsonReader): TextToImageAiResponse {
    var status: Int? = null
    var message: String? = null
    var result: TextToImageAiResult? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName consumes a matched name and returns its index. On -1 the name is still unread,
      // which is why skipName comes before skipValue. A repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        2 -> result = textToImageAiResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "result", "result", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared throws here. For example, an object with only status and message
    // fails on result.
    return TextToImageAiResponse(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        result = result ?: throw Util.missingProperty("result", "result", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TextToImageAiResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("result")
    textToImageAiResultAdapter.toJson(writer, value_.result)
    writer.endObject()
  }

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("TextToImageAiResponse").append(')') }
}
