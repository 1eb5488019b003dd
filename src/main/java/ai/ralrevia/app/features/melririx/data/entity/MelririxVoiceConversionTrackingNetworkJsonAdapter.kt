/*
 * Converts MelririxVoiceConversionTrackingNetwork to and from a JSON object whose only required
 * key is filePath. Other keys are skipped on read, and a missing or null filePath throws an error.
 */
package ai.ralrevia.app.features.melririx.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MelririxVoiceConversionTrackingNetworkJsonAdapter(moshi: Moshi) :
    JsonAdapter<MelririxVoiceConversionTrackingNetwork>() {
  private val options: JsonReader.Options = JsonReader.Options.of("filePath")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "filePath")

  override fun fromJson(reader: JsonReader): MelririxVoiceConversionTrackingNetwork {
    var filePath: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // With a single option, selectName returns 0 for filePath and -1 for any other key. For
      // example, {"status": 1, "filePath": "a"} skips status and keeps "a".
      when (reader.selectName(options)) {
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
    return MelririxVoiceConversionTrackingNetwork(
        filePath = filePath ?: throw Util.missingProperty("filePath", "filePath", reader)
    )
  }

  /**
   * Writes only {"filePath": ...}, so the output reads back through fromJson unchanged.
   */
  override fun toJson(writer: JsonWriter, value_: MelririxVoiceConversionTrackingNetwork?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("filePath")
    stringAdapter.toJson(writer, value_.filePath)
    writer.endObject()
  }

  /**
   * The capacity of 60 is the exact length of the result: 21 plus 38 plus 1 characters.
   */
  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("MelririxVoiceConversionTrackingNetwork")
          .append(')')
    }
}
