/*
 * Maps a JSON object with an optional store key to ConfigBannerActiveConditionNetwork, using the
 * store condition's own adapter looked up from Moshi. No key is required, so an empty object {}
 * reads as a condition whose store is null.
 */
package ai.ralrevia.app.features.config.data.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ConfigBannerActiveConditionNetworkJsonAdapter(`moshi`: Moshi) :
    JsonAdapter<ConfigBannerActiveConditionNetwork>() {
  private val options: JsonReader.Options = JsonReader.Options.of("store")

  private val nullableConfigBannerStoreActiveConditionNetworkAdapter:
      JsonAdapter<ConfigBannerStoreActiveConditionNetwork?> =
      moshi.adapter(ConfigBannerStoreActiveConditionNetwork::class.java, emptySet(), "store")

  override fun fromJson(reader: JsonReader): ConfigBannerActiveConditionNetwork? {
    var store: ConfigBannerStoreActiveConditionNetwork? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null store value is accepted as it is, and a repeated store key overwrites the earlier
        // value.
        0 -> store = nullableConfigBannerStoreActiveConditionNetworkAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ConfigBannerActiveConditionNetwork(
        store = store
    )
  }

  override fun toJson(writer: JsonWriter,
      `value`: ConfigBannerActiveConditionNetwork?) {
    // Only non-null values can be written; wrap this adapter with nullSafe() to allow null.
    value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("store")
    nullableConfigBannerStoreActiveConditionNetworkAdapter.toJson(writer, value.store)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ConfigBannerActiveConditionNetwork)"
}
