/*
 * Converts ConfigTileNetwork to and from a JSON object keyed "message" and "status". fromJson
 * accepts the keys in any order, reads each one with an adapter that Moshi supplies for its type,
 * skips unknown keys, and builds the model only after the object is closed. toJson writes both
 * keys in a fixed order.
 */
package ai.ralrevia.app.features.config.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ConfigTileNetworkJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigTileNetwork>() {

  private val options: JsonReader.Options = JsonReader.Options.of("message", "status")

  private val messageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val statusAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "status")

  override fun fromJson(reader: JsonReader): ConfigTileNetwork {
    var message: String? = null
    var status: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The indices follow the order of options, so 0 is "message" and 1 is "status"; if a key
      // repeats, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> message = messageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        1 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // {"message":"ok"} gets here without a status and fails with missingProperty, whereas
    // {"status":null} fails earlier with unexpectedNull.
    return ConfigTileNetwork(
        message = message ?: throw Util.missingProperty("message", "message", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ConfigTileNetwork?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    messageAdapter.toJson(writer, value_.message)
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.endObject()
  }

  /**
   * 39 is the exact length: 21 for "GeneratedJsonAdapter(", plus 17 for "ConfigTileNetwork", plus
   * 1 for ')'.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ConfigTileNetwork").append(')') }
}
