/*
 * Reads and writes ConfigPaletteBannerNetwork as a JSON object holding one required long,
 * lastChanged. The name table and the long adapter are built once per adapter and reused on every
 * call.
 */
package ai.ralrevia.app.features.config.data.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConfigPaletteBannerNetworkJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConfigPaletteBannerNetwork>() {
    /**
     * selectName matches the next key against this table and returns 0 for lastChanged or -1 for
     * any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lastChanged")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(), "lastChanged"
    )

    override fun toJson(writer: JsonWriter, value: ConfigPaletteBannerNetwork?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lastChanged")
        longAdapter.toJson(writer, value.lastChanged)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ConfigPaletteBannerNetwork {
        var lastChanged: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails with an exception instead of being stored; if the key repeats,
                // the later value overwrites the earlier one.
                0 -> lastChanged = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lastChanged", "lastChanged", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key was never seen, this throws. For example {"lastChanged": 42, "x": 1} skips x
        // and yields lastChanged 42.
        return ConfigPaletteBannerNetwork(lastChanged ?: throw Util.missingProperty("lastChanged", "lastChanged", reader))
    }

    override fun toString(): String {
        // The capacity is the exact result length: 21 + 26 + 1 = 48 characters.
        return buildString(48) {
            append("GeneratedJsonAdapter(").append("ConfigPaletteBannerNetwork").append(')')
        }
    }
}
