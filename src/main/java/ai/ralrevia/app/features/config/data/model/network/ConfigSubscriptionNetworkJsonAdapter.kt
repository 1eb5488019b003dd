/*
 * Converts between ConfigSubscriptionNetwork and a JSON object holding two required arrays, "free"
 * and "plus". One shared list adapter handles both arrays when reading and when writing. fromJson
 * reads the object keys in any order, stores each value in a local variable, and builds the result
 * only after the whole object has been read. toJson writes free before plus. Each key is looked up
 * in the options table, so the order of that table decides which when branch a key reaches.
 */
package ai.ralrevia.app.features.config.data.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ConfigSubscriptionNetworkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfigSubscriptionNetwork>() {

    /**
     * selectName returns an index in this order: "free" is 0, "plus" is 1, and any other key gives
     * -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("free", "plus")

    /**
     * This adapter is built once from the Moshi instance and used for both keys, because both
     * arrays hold the same element type.
     */
    private val listOfConfigObjectNetworkOfConfigSubscriptionPackageLimitInfoAdapter:
            JsonAdapter<List<ConfigObjectNetwork<ConfigSubscriptionPackageLimitInfo>>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Types.newParameterizedType(
                    ConfigObjectNetwork::class.java,
                    ConfigSubscriptionPackageLimitInfo::class.java
                )
            ),
            emptySet(),
            "free"
        )

    override fun fromJson(reader: JsonReader): ConfigSubscriptionNetwork {
        var free: List<ConfigObjectNetwork<ConfigSubscriptionPackageLimitInfo>>? = null
        var plus: List<ConfigObjectNetwork<ConfigSubscriptionPackageLimitInfo>>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. An explicit JSON null for either array
            // throws at once, without waiting for the missing-property check.
            when (reader.selectName(options)) {
                0 -> free = listOfConfigObjectNetworkOfConfigSubscriptionPackageLimitInfoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("free", "free", reader)
                1 -> plus = listOfConfigObjectNetworkOfConfigSubscriptionPackageLimitInfoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("plus", "plus", reader)
                -1 -> {
                    // An unknown key is consumed together with its whole value, so extra fields in
                    // the input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ConfigSubscriptionNetwork(
            free ?: throw Util.missingProperty("free", "free", reader),
            plus ?: throw Util.missingProperty("plus", "plus", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConfigSubscriptionNetwork?) {
        val value_ = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("free")
        listOfConfigObjectNetworkOfConfigSubscriptionPackageLimitInfoAdapter.toJson(writer,
                value_.free)
        writer.name("plus")
        listOfConfigObjectNetworkOfConfigSubscriptionPackageLimitInfoAdapter.toJson(writer,
                value_.plus)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ConfigSubscriptionNetwork)"
}
