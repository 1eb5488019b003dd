/*
 * Reads and writes ConfigPaletteNetwork as a JSON object with three required array fields. Each
 * array is handled by a list adapter that Moshi resolves once in the constructor from a
 * parameterized List<ConfigObjectNetwork<T>> type, so element parsing is left to whatever adapters
 * Moshi finds for ConfigObjectNetwork and its inner type. fromJson accepts the keys in any order
 * and ignores unknown keys, but it throws unless all three keys are present with non-null values.
 */
package ai.ralrevia.app.features.config.data.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ConfigPaletteNetworkJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConfigPaletteNetwork>() {
    /**
     * The index returned by selectName follows this order: 0 is rateLimits, 1 is banners, 2 is
     * changeBackgroundGallery, and -1 is any other key, so the when branches below must keep the
     * same numbering.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rateLimits",
        "banners", "changeBackgroundGallery")
    /**
     * The nested newParameterizedType calls keep the generic element type, which a plain
     * List::class.java would lose. The trailing property name is passed to Moshi for use in lookup
     * error messages.
     */
    private val listOfConfigObjectNetworkOfConfigRateLimitNetworkAdapter:
        JsonAdapter<List<ConfigObjectNetwork<ConfigRateLimitNetwork>>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            Types.newParameterizedType(ConfigObjectNetwork::class.java,
                ConfigRateLimitNetwork::class.java)), emptySet(), "rateLimits")
    private val listOfConfigObjectNetworkOfConfigPaletteBannerNetworkAdapter:
        JsonAdapter<List<ConfigObjectNetwork<ConfigPaletteBannerNetwork>>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            Types.newParameterizedType(ConfigObjectNetwork::class.java,
                ConfigPaletteBannerNetwork::class.java)), emptySet(), "banners")
    private val
        listOfConfigObjectNetworkOfPaletteChangeBackgroundGalleryNetworkAdapter:
        JsonAdapter<List<ConfigObjectNetwork<PaletteChangeBackgroundGalleryNetwork>>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            Types.newParameterizedType(ConfigObjectNetwork::class.java,
                PaletteChangeBackgroundGalleryNetwork::class.java)), emptySet(),
            "changeBackgroundGallery")

    override fun toJson(writer: JsonWriter, value: ConfigPaletteNetwork?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in this fixed order, whatever order they were read in.
        writer.beginObject()
        writer.name("rateLimits")
        listOfConfigObjectNetworkOfConfigRateLimitNetworkAdapter.toJson(writer,
                value.rateLimits)
        writer.name("banners")
        listOfConfigObjectNetworkOfConfigPaletteBannerNetworkAdapter.toJson(writer,
                value.banners)
        writer.name("changeBackgroundGallery")
        listOfConfigObjectNetworkOfPaletteChangeBackgroundGalleryNetworkAdapter.toJson(writer,
                value.changeBackgroundGallery)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ConfigPaletteNetwork {
        var rateLimits: List<ConfigObjectNetwork<ConfigRateLimitNetwork>>? = null
        var banners: List<ConfigObjectNetwork<ConfigPaletteBannerNetwork>>? = null
        var changeBackgroundGallery: List<ConfigObjectNetwork<PaletteChangeBackgroundGalleryNetwork>>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A matched key has already been consumed by selectName. An unmatched key has not, so
            // the -1 branch must call skipName before skipValue or the reader would be left on the
            // name.
            when (reader.selectName(options)) {
                0 -> rateLimits =
                    listOfConfigObjectNetworkOfConfigRateLimitNetworkAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("rateLimits", "rateLimits", reader)
                1 -> banners =
                    listOfConfigObjectNetworkOfConfigPaletteBannerNetworkAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("banners", "banners", reader)
                2 -> changeBackgroundGallery =
                    listOfConfigObjectNetworkOfPaletteChangeBackgroundGalleryNetworkAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("changeBackgroundGallery", "changeBackgroundGallery", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty JSON array passes this check, because only an absent key leaves a variable
        // null. For example {"rateLimits": [], "banners": []} fails on changeBackgroundGallery
        // even though both of its lists are empty.
        return ConfigPaletteNetwork(rateLimits ?: throw Util.missingProperty("rateLimits", "rateLimits",
                reader), banners ?: throw Util.missingProperty("banners", "banners", reader),
                changeBackgroundGallery ?: throw Util.missingProperty("changeBackgroundGallery",
                        "changeBackgroundGallery", reader))
    }

    override fun toString(): String {
        // 21 + 20 + 1 = 42 characters, the exact length of the result.
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("ConfigPaletteNetwork").append(')')
        }
    }
}
