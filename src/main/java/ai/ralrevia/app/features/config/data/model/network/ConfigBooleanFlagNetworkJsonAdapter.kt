/*
 * Reads and writes ConfigBooleanFlagNetwork as an object with a single required boolean under
 * data. The Kotlin variable is named data_, and the null and missing-property errors report that
 * name alongside the JSON key.
 */
package ai.ralrevia.app.features.config.data.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonErrors

class ConfigBooleanFlagNetworkJsonAdapter(`moshi`: Moshi) : JsonAdapter<ConfigBooleanFlagNetwork>()
		{
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "data")

  override fun fromJson(reader: JsonReader): ConfigBooleanFlagNetwork? {
    var data_: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Both an explicit null and a non-boolean value fail here; there is no default.
        0 -> data_ = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object such as {"other":1} is read past the unknown key and then throws, because data
    // never appeared.
    return ConfigBooleanFlagNetwork(
        data = data_ ?: throw JsonErrors.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ConfigBooleanFlagNetwork?) {
    value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("data")
    booleanAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ConfigBooleanFlagNetwork)"
}
