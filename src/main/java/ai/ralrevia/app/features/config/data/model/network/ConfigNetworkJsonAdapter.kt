/*
 * Converts ConfigNetwork to and from a JSON object with six required keys. Four keys hold lists of
 * ConfigObjectNetwork entries, and two, melririx and palette, hold single nested objects. Each key
 * is delegated to a Moshi adapter looked up once when this adapter is constructed. fromJson fills
 * nullable locals while scanning keys in any order and skips unknown keys. After closing the
 * object, it throws for the first key that never appeared. toJson writes all six keys in
 * declaration order.
 */
package ai.ralrevia.app.features.config.data.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

class ConfigNetworkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfigNetwork>() {
    /**
     * Index order matters: versions 0, lastUpdate 1, tiles 2, melririx 3, palette 4, banners 5,
     * matching the branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("versions", "lastUpdate", "tiles", "melririx", "palette", "banners")

    private val listOfConfigObjectNetworkOfConfigVersionNetworkAdapter:
            JsonAdapter<List<ConfigObjectNetwork<ConfigVersionNetwork>>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(
            ConfigObjectNetwork::class.java, ConfigVersionNetwork::class.java)), emptySet(),
            "versions")

    /**
     * javaObjectType gives the boxed java.lang.Long, because a type argument cannot be the
     * primitive long that Long::class.java denotes.
     */
    private val listOfConfigObjectNetworkOfLongAdapter:
            JsonAdapter<List<ConfigObjectNetwork<Long>>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(
            ConfigObjectNetwork::class.java, Long::class.javaObjectType)), emptySet(), "lastUpdate")

    private val listOfConfigObjectNetworkOfConfigTileNetworkAdapter:
            JsonAdapter<List<ConfigObjectNetwork<ConfigTileNetwork>>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(
            ConfigObjectNetwork::class.java, ConfigTileNetwork::class.java)), emptySet(), "tiles")


    /**
     * A plain class lookup, not a list: melririx and palette are each one object, and checks
     * inside them belong to the adapters Moshi returns here.
     */
    private val configMelririxNetworkAdapter: JsonAdapter<ConfigMelririxNetwork> =
        moshi.adapter(ConfigMelririxNetwork::class.java, emptySet(), "melririx")


    private val configPaletteNetworkAdapter: JsonAdapter<ConfigPaletteNetwork> =
        moshi.adapter(ConfigPaletteNetwork::class.java, emptySet(), "palette")


    private val listOfConfigObjectNetworkOfConfigBannerNetworkAdapter:
            JsonAdapter<List<ConfigObjectNetwork<ConfigBannerNetwork>>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(
            ConfigObjectNetwork::class.java, ConfigBannerNetwork::class.java)), emptySet(),
            "banners")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ConfigNetwork {
        // All six start null; null after the loop marks a key that never appeared.
        var versions: List<ConfigObjectNetwork<ConfigVersionNetwork>>? = null
        var lastUpdate: List<ConfigObjectNetwork<Long>>? = null
        var tiles: List<ConfigObjectNetwork<ConfigTileNetwork>>? = null
        var melririx: ConfigMelririxNetwork? = null
        var palette: ConfigPaletteNetwork? = null
        var banners: List<ConfigObjectNetwork<ConfigBannerNetwork>>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may come in any order; a key seen twice keeps its last value.
            when (reader.selectName(options)) {
                0 -> {
                    versions = listOfConfigObjectNetworkOfConfigVersionNetworkAdapter.fromJson(reader)
                    if (versions == null) {
                        throw Util.unexpectedNull("versions", "versions", reader)
                    }
                }
                1 -> {
                    // Each lastUpdate entry's value goes through the Long adapter, so it must read
                    // as a long.
                    lastUpdate = listOfConfigObjectNetworkOfLongAdapter.fromJson(reader)
                    if (lastUpdate == null) {
                        throw Util.unexpectedNull("lastUpdate", "lastUpdate", reader)
                    }
                }
                2 -> {
                    tiles = listOfConfigObjectNetworkOfConfigTileNetworkAdapter.fromJson(reader)
                    if (tiles == null) {
                        throw Util.unexpectedNull("tiles", "tiles", reader)
                    }
                }

                3 -> {
                    // A JSON null for melririx fails immediately here; a malformed nested object
                    // fails inside its own adapter instead.
                    melririx = configMelririxNetworkAdapter.fromJson(reader)
                    if (melririx == null) {
                        throw Util.unexpectedNull("melririx", "melririx", reader)
                    }
                }

                4 -> {
                    palette = configPaletteNetworkAdapter.fromJson(reader)
                    if (palette == null) {
                        throw Util.unexpectedNull("palette", "palette", reader)
                    }
                }

                5 -> {
                    banners = listOfConfigObjectNetworkOfConfigBannerNetworkAdapter.fromJson(reader)
                    if (banners == null) {
                        throw Util.unexpectedNull("banners", "banners", reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName is needed because selectName returns -1 without consuming the name.
                    // skipValue then drops the entire value, however deeply nested.
                    reader.skipValue()
                }
            }
        }
        // The object is closed before the missing-key checks, so the reader is already past this
        // object when one of them throws.
        reader.endObject()
        // Checks run top to bottom, so JSON lacking both tiles and banners reports tiles.
        return ConfigNetwork(
            versions = versions ?: throw Util.missingProperty("versions", "versions", reader),
            lastUpdate = lastUpdate ?: throw Util.missingProperty("lastUpdate", "lastUpdate", reader),
            tiles = tiles ?: throw Util.missingProperty("tiles", "tiles", reader),
            melririx = melririx ?: throw Util.missingProperty("melririx", "melririx", reader),
            palette = palette ?: throw Util.missingProperty("palette", "palette", reader),
            banners = banners ?: throw Util.missingProperty("banners", "banners", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ConfigNetwork?) {
        // Null input is refused rather than written as JSON null; nullSafe() is the wrapper for
        // that.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output key order is fixed here, independent of the order fromJson accepted.
        writer.beginObject()
        writer.name("versions")
        listOfConfigObjectNetworkOfConfigVersionNetworkAdapter.toJson(writer, value.versions)
        writer.name("lastUpdate")
        listOfConfigObjectNetworkOfLongAdapter.toJson(writer, value.lastUpdate)
        writer.name("tiles")
        listOfConfigObjectNetworkOfConfigTileNetworkAdapter.toJson(writer, value.tiles)
        writer.name("melririx")
        configMelririxNetworkAdapter.toJson(writer, value.melririx)
        writer.name("palette")
        configPaletteNetworkAdapter.toJson(writer, value.palette)
        writer.name("banners")
        listOfConfigObjectNetworkOfConfigBannerNetworkAdapter.toJson(writer, value.banners)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming ConfigNetwork, shown when the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ConfigNetwork)"
}
