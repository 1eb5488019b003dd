/*
 * Reads and writes NsfwAiResultNetwork as a JSON object with keys "result" and "status", using one
 * nested adapter per field fetched from Moshi when the adapter is built. fromJson gathers each key
 * into a local, skips unknown keys and builds the object after endObject. status must be present
 * and non-null, while result may be null or absent.
 */
package ai.ralrevia.app.features.cyraro.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
  "DEPRECATION", "UNCHECKED_CAST", "RedundantExplicitType", "LocalVariableName",
  "RedundantVisibilityModifier"
)
class NsfwAiResultNetworkJsonAdapter(moshi: Moshi) :
    JsonAdapter<NsfwAiResultNetwork>() {
  private val options: JsonReader.Options = JsonReader.Options.of("result", "status")

  private val nullableNsfwMessageNetworkAdapter: JsonAdapter<NsfwMessageNetwork?> =
      moshi.adapter(NsfwMessageNetwork::class.java, emptySet(), "result")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

  override fun fromJson(reader: JsonReader): NsfwAiResultNetwork {
    var result: NsfwMessageNetwork? = null
    var status: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null and an absent "result" key both leave result as null, so the two
        // cannot be told apart afterwards.
        0 -> result = nullableNsfwMessageNetworkAdapter.fromJson(reader)
        // "status": null is rejected here, separately from a missing status key, which fails after
        // the loop when the object is built.
        1 -> status = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("status", "status", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NsfwAiResultNetwork(
        result = result,
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: NsfwAiResultNetwork?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    nullableNsfwMessageNetworkAdapter.toJson(writer, value.result)
    writer.name("status")
    intAdapter.toJson(writer, value.status)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("NsfwAiResultNetwork").append(')') }
}
