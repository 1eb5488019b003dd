/*
 * Converts SuperResolutionRequestNetwork to and from JSON with Moshi. Reading walks the object
 * once, matches each key against a fixed name table and stores the value in a local nullable slot.
 * Once the object closes, every slot must be filled, or an exception names the missing property.
 * Writing emits the four names in table order. The int and string adapters are resolved once, at
 * construction, and both directions share them.
 */
package ai.ralrevia.app.features.palette.superResolution.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SuperResolutionRequestNetworkJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SuperResolutionRequestNetwork>() {
  /**
   * The key order here fixes the indexes that selectName returns, from 0 for estimationTime to 3
   * for state, so the when branches in fromJson must follow it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("estimationTime", "requestTime",
      "trackId", "state")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "estimationTime")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "requestTime")

  public override fun fromJson(reader: JsonReader): SuperResolutionRequestNetwork {
    var estimationTime: Int? = null
    var requestTime: String? = null
    var trackId: String? = null
    var state: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value. An unknown key returns -1, and both its name
      // and value are skipped, so {"trackId":"a","x":1} keeps only trackId and then fails on the
      // missing estimationTime.
      when (reader.selectName(options)) {
        0 -> {
          estimationTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("estimationTime",
              "estimationTime", reader)
        }
        1 -> {
          requestTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestTime",
              "requestTime", reader)
        }
        2 -> {
          trackId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trackId", "trackId",
              reader)
        }
        3 -> {
          state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its slot null, and that throws here; an explicit JSON null
    // was already rejected while reading.
    return SuperResolutionRequestNetwork(
        estimationTime = estimationTime ?: throw Util.missingProperty("estimationTime",
            "estimationTime", reader),
        requestTime = requestTime ?: throw Util.missingProperty("requestTime", "requestTime",
            reader),
        trackId = trackId ?: throw Util.missingProperty("trackId", "trackId", reader),
        state = state ?: throw Util.missingProperty("state", "state", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: SuperResolutionRequestNetwork?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("estimationTime")
    intAdapter.toJson(writer, value.estimationTime)
    writer.name("requestTime")
    stringAdapter.toJson(writer, value.requestTime)
    writer.name("trackId")
    stringAdapter.toJson(writer, value.trackId)
    writer.name("state")
    stringAdapter.toJson(writer, value.state)
    writer.endObject()
  }

  /**
   * The capacity 51 is the exact length of the result: 21 prefix characters, 29 for the class name
   * and the closing parenthesis.
   */
  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("SuperResolutionRequestNetwork")
      append(')')
    }
}
