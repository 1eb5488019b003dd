/*
 * Converts MelririxVoiceConversionNetwork to and from a JSON object with the keys estimationTime
 * and token. fromJson walks the object once, stores each known key in a nullable local and skips
 * the rest, then builds the entity only if both keys were seen. toJson writes the two keys in a
 * fixed order through the same int and string adapters.
 */
package ai.ralrevia.app.features.melririx.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MelririxVoiceConversionNetworkJsonAdapter(moshi: Moshi) :
    JsonAdapter<MelririxVoiceConversionNetwork>() {
  private val options: JsonReader.Options = JsonReader.Options.of("estimationTime", "token")

  /**
   * The adapter is requested for the primitive int type because estimationTime is a non-null Int.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "estimationTime")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  override fun fromJson(reader: JsonReader): MelririxVoiceConversionNetwork {
    var estimationTime: Int? = null
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // This is options index 0. For example, {"estimationTime": 30, "token": "t"} sets 30 here
        // and sets token on the next pass of the loop.
        0 -> estimationTime =
            intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("estimationTime",
                "estimationTime", reader)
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
    // If the object was only {"token": "t"}, estimationTime is still null at this point and
    // missingProperty throws an error naming that key.
    return MelririxVoiceConversionNetwork(
        estimationTime = estimationTime ?: throw Util.missingProperty("estimationTime",
            "estimationTime", reader),
        token = token ?: throw Util.missingProperty("token", "token", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MelririxVoiceConversionNetwork?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("estimationTime")
    intAdapter.toJson(writer, value_.estimationTime)
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("MelririxVoiceConversionNetwork").append(')')
    }
}
