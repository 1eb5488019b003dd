/*
 * Converts a JSON object with the required keys active and stores to and from
 * ConfigBannerStoreActiveConditionNetwork. The boolean is read with Moshi's primitive boolean
 * adapter and the list with a List<String> adapter, and both are resolved once at construction.
 * Each key is collected during the loop and checked after endObject, so a missing key fails only
 * once the whole object has been read.
 */
package ai.ralrevia.app.features.config.data.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonErrors

class ConfigBannerStoreActiveConditionNetworkJsonAdapter(`moshi`: Moshi) :
    JsonAdapter<ConfigBannerStoreActiveConditionNetwork>() {
  private val options: JsonReader.Options = JsonReader.Options.of("active", "stores")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
      "active")

  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "stores")

  override fun fromJson(reader: JsonReader): ConfigBannerStoreActiveConditionNetwork? {
    var active: Boolean? = null
    var stores: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for active fails rather than defaulting to false.
        0 -> active = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("active", "active", reader)
        1 -> stores = listOfStringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("stores", "stores", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"active":true,"stores":[]} gives active true with an empty list, while
    // {"stores":["a"]} throws because active is missing.
    return ConfigBannerStoreActiveConditionNetwork(
        active = active ?: throw JsonErrors.missingProperty("active", "active", reader),
        stores = stores ?: throw JsonErrors.missingProperty("stores", "stores", reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      `value`: ConfigBannerStoreActiveConditionNetwork?) {
    // Null values cannot be written; callers that need that must wrap this adapter with
    // nullSafe().
    value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("active")
    booleanAdapter.toJson(writer, value.active)
    writer.name("stores")
    listOfStringAdapter.toJson(writer, value.stores)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ConfigBannerStoreActiveConditionNetwork)"
}
