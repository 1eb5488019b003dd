/*
 * Converts MelririxRequestNetwork to and from JSON for Moshi by walking the object one field at a
 * time. fromJson reads the keys in any order into nullable locals, then builds the record only
 * after every key has been seen. toJson writes the four fields in a fixed order. The shared int
 * and string adapters are obtained once from the Moshi instance passed to the constructor.
 */
package ai.ralrevia.app.features.melririx.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util as JsonErrors

class MelririxRequestNetworkJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MelririxRequestNetwork>() {
  /**
   * The order of names here sets the indices 0–3 that selectName returns in fromJson, so
   * reordering it requires matching changes to the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("estimationTime", "requestTime", "trackId", "state")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "estimationTime")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "requestTime")

  override fun fromJson(reader: JsonReader): MelririxRequestNetwork {
    reader.beginObject()
    var estimationTime: Int? = null
    var requestTime: String? = null
    var trackId: String? = null
    var state: String? = null
    while (reader.hasNext()) {
      // Unknown keys give -1 and are skipped along with their value, so extra fields are ignored;
      // a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null throws at once, while an absent key is only caught after
        // endObject.
        0 -> estimationTime = intAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("estimationTime",
            "estimationTime", reader)
        1 -> requestTime = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("requestTime",
            "requestTime", reader)
        2 -> trackId = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("trackId", "trackId",
            reader)
        3 -> state = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("state", "state", reader)
      }
    }
    reader.endObject()
    return MelririxRequestNetwork(
      estimationTime = estimationTime ?: throw JsonErrors.missingProperty("estimationTime", "estimationTime",
          reader),
      requestTime = requestTime ?: throw JsonErrors.missingProperty("requestTime", "requestTime", reader),
      trackId = trackId ?: throw JsonErrors.missingProperty("trackId", "trackId", reader),
      state = state ?: throw JsonErrors.missingProperty("state", "state", reader)
    )
  }

  /**
   * A null input throws instead of writing a JSON null, so callers who need nullable output must
   * wrap the adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: MelririxRequestNetwork?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("estimationTime")
    intAdapter.toJson(writer, value_.estimationTime)
    writer.name("requestTime")
    stringAdapter.toJson(writer, value_.requestTime)
    writer.name("trackId")
    stringAdapter.toJson(writer, value_.trackId)
    writer.name("state")
    stringAdapter.toJson(writer, value_.state)
    writer.endObject()
  }

  /**
   * 44 equals the length of "GeneratedJsonAdapter(MelririxRequestNetwork)".
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("MelririxRequestNetwork").append(')')
    }
}
