/*
 * Converts ConfigFlagsNetwork to and from an object whose booleans key holds a list of
 * ConfigObjectNetwork<ConfigBooleanFlagNetwork>. The nested parameterized type is built once, so
 * Moshi resolves a single adapter covering the list, each wrapper and the flag inside it. A
 * failure in any element propagates out of fromJson.
 */
package ai.ralrevia.app.features.config.data.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonErrors

class ConfigFlagsNetworkJsonAdapter(`moshi`: Moshi) : JsonAdapter<ConfigFlagsNetwork>() {
  private val options: JsonReader.Options = JsonReader.Options.of("booleans")

  /**
   * The list and the wrapper are nested as separate parameterized types, so the lookup matches the
   * declared field type exactly.
   */
  private val listOfConfigObjectNetworkOfConfigBooleanFlagNetworkAdapter: JsonAdapter<List<ConfigObjectNetwork<ConfigBooleanFlagNetwork>>>
      = moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(ConfigObjectNetwork::class.java,
      ConfigBooleanFlagNetwork::class.java)), emptySet(), "booleans")

  override fun fromJson(reader: JsonReader): ConfigFlagsNetwork? {
    var booleans: List<ConfigObjectNetwork<ConfigBooleanFlagNetwork>>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array is accepted as an empty list, but null or a missing key fails.
        0 -> booleans =
            listOfConfigObjectNetworkOfConfigBooleanFlagNetworkAdapter.fromJson(reader)
            ?: throw JsonErrors.unexpectedNull("booleans", "booleans", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ConfigFlagsNetwork(
        booleans = booleans ?: throw JsonErrors.missingProperty("booleans", "booleans", reader)
    )
  }

  override fun toJson(writer: JsonWriter, `value`: ConfigFlagsNetwork?) {
    value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("booleans")
    listOfConfigObjectNetworkOfConfigBooleanFlagNetworkAdapter.toJson(writer, value.booleans)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ConfigFlagsNetwork)"
}
