/*
 * Converts TextToSpeechLongRequestNetwork to and from a JSON object with the keys "data",
 * "speaker" and "speed". fromJson reads the two strings through one shared string adapter and
 * speed through a float adapter, keeping each in a nullable local until endObject. Any field that
 * is missing or null throws. toJson writes data, speaker and speed in that order.
 */
package ai.ralrevia.app.features.talravio.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "ClassName", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier")
public class TextToSpeechLongRequestNetworkJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TextToSpeechLongRequestNetwork>() {
  /**
   * The order data, speaker, speed fixes indices 0, 1 and 2, which the when branches rely on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "speaker", "speed")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "data")

  /**
   * The adapter is looked up for the primitive float type, while the local in fromJson is a
   * nullable Float so that an absent key can be detected.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "speed")

  public override fun fromJson(reader: JsonReader): TextToSpeechLongRequestNetwork {
    // The local is named data_, and error messages report "data_" as the property and "data" as
    // the JSON name.
    var data_: String? = null
    var speaker: String? = null
    var speed: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        1 -> speaker = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("speaker",
            "speaker", reader)
        // speed must be a JSON number that can be read as a float.
        2 -> speed = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("speed", "speed",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Fields are checked in the order data, speaker, speed. For {"data":"a","speaker":"b"}, the
    // error reports the missing speed.
    return TextToSpeechLongRequestNetwork(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        speaker = speaker ?: throw Util.missingProperty("speaker", "speaker", reader),
        speed = speed ?: throw Util.missingProperty("speed", "speed", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: TextToSpeechLongRequestNetwork?) {
    // A null value throws here; nullSafe is needed to write null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    stringAdapter.toJson(writer, value.data)
    writer.name("speaker")
    stringAdapter.toJson(writer, value.speaker)
    writer.name("speed")
    // speed is written as a JSON number, not as a string.
    floatAdapter.toJson(writer, value.speed)
    writer.endObject()
  }

  /**
   * The capacity of 52 equals 21 + 30 + 1 characters.
   */
  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("TextToSpeechLongRequestNetwork").append(')') }
}
