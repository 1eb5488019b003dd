/*
 * Reads and writes a TextToImageItemNetwork, whose only field, aiResponse, is optional. Unlike the
 * adapters that have required fields, fromJson here never throws for a missing key. An absent or
 * null aiResponse both yield an item with aiResponse null. A present object is parsed by the
 * TextToImageAiResponse adapter, and that adapter's own required-field checks apply.
 */
package ai.ralrevia.app.features.cyraro.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class TextToImageItemNetworkJsonAdapter(moshi: Moshi) :
    JsonAdapter<TextToImageItemNetwork>() {
  private val options: JsonReader.Options = JsonReader.Options.of("aiResponse")

  private val nullableTextToImageAiResponseAdapter: JsonAdapter<TextToImageAiResponse?> =
      moshi.adapter(TextToImageAiResponse::class.java, emptySet(), "aiResponse")

  public override fun fromJson(reader: JsonReader): TextToImageItemNetwork {
    var aiResponse: TextToImageAiResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> aiResponse = nullableTextToImageAiResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TextToImageItemNetwork(
        aiResponse = aiResponse
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TextToImageItemNetwork?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("aiResponse")
    // A null aiResponse is written through the nullable adapter. Whether it appears as null or is
    // dropped depends on the writer's serializeNulls setting.
    nullableTextToImageAiResponseAdapter.toJson(writer, value_.aiResponse)
    writer.endObject()
  }

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("TextToImageItemNetwork").append(')') }
}
