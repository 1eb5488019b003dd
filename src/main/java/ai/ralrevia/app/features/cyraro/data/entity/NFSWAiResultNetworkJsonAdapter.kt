/*
 * Converts between JSON objects and NFSWAiResultNetwork, and hands the nested value to the Moshi
 * adapter for NFSWMessageNetwork. Reading requires the "result" key to be present and non-null,
 * and any other keys are skipped. Writing always emits exactly that one key.
 */
package ai.ralrevia.app.features.cyraro.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class NFSWAiResultNetworkJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NFSWAiResultNetwork>() {
  private val options: JsonReader.Options = JsonReader.Options.of("result")

  private val nFSWMessageNetworkAdapter: JsonAdapter<NFSWMessageNetwork> =
      moshi.adapter(NFSWMessageNetwork::class.java, emptySet(), "result")

  public override fun fromJson(reader: JsonReader): NFSWAiResultNetwork {
    // Stays null until the key is seen. If the key repeats, the last value wins.
    var result: NFSWMessageNetwork? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
          result =
            nFSWMessageNetworkAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
                "result", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key and an explicit JSON null fail at different points: a null fails inside the
    // loop, and absence fails here after the object is closed.
    return NFSWAiResultNetwork(
        result = result ?: throw Util.missingProperty("result", "result", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: NFSWAiResultNetwork?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    nFSWMessageNetworkAdapter.toJson(writer, value.result)
    writer.endObject()
  }

  /**
   * 41 is the exact length of the returned label: 21 characters for the prefix, 19 for the type
   * name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("NFSWAiResultNetwork").append(')') }
}
