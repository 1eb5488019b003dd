/*
 * Parses and writes the top-level config object, which has four required keys: three arrays of
 * name/value wrappers and one nested melririx object. The constructor builds one Moshi adapter per
 * key, which fixes the element type of every list up front. The ConfigObjectNetwork adapter then
 * handles the name/value pair of each element. fromJson fills four nullable locals while it scans
 * the keys in any order. After endObject it turns any local that is still null into a
 * missing-property error. toJson writes all four keys back.
 */
package ai.ralrevia.app.features.config.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ConfigNetworkJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigNetwork>() {
    /**
     * Each name's position here is the index that selectName returns. The when branches 0 to 3 in
     * fromJson depend on this order, so reordering or inserting names means renumbering those
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "versions",
        "lastUpdate",
        "tiles",
        "melririx"
    )

    private val listOfConfigObjectNetworkOfConfigVersionNetworkAdapter:
        JsonAdapter<List<ConfigObjectNetwork<ConfigVersionNetwork>>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Types.newParameterizedType(
                    ConfigObjectNetwork::class.java,
                    ConfigVersionNetwork::class.java
                )
            ),
            emptySet(), "versions"
        )

    /**
     * Long::class.javaObjectType gives the boxed java.lang.Long, because a generic type argument
     * cannot be the primitive long. Each lastUpdate element is therefore an object such as
     * {"name":"n","value":1700}.
     */
    private val listOfConfigObjectNetworkOfLongAdapter:
        JsonAdapter<List<ConfigObjectNetwork<Long>>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Types.newParameterizedType(
                    ConfigObjectNetwork::class.java,
                    Long::class.javaObjectType
                )
            ),
            emptySet(), "lastUpdate"
        )

    private val listOfConfigObjectNetworkOfConfigTileNetworkAdapter:
        JsonAdapter<List<ConfigObjectNetwork<ConfigTileNetwork>>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Types.newParameterizedType(
                    ConfigObjectNetwork::class.java,
                    ConfigTileNetwork::class.java
                )
            ),
            emptySet(), "tiles"
        )

    /**
     * Hands the nested object to ConfigMelririxNetwork's own adapter, which reads its "speakers"
     * array.
     */
    private val configMelririxNetworkAdapter: JsonAdapter<ConfigMelririxNetwork> =
        moshi.adapter(ConfigMelririxNetwork::class.java, emptySet(), "melririx")
    /**
     * Example: {"versions":[],"lastUpdate":[],"tiles":[],"melririx":{"speakers":[]}} builds a
     * ConfigNetwork with four empty parts. Leaving out "tiles" throws a missing-property error
     * naming tiles, but only after the whole object has been read.
     */
    override fun fromJson(reader: JsonReader): ConfigNetwork {
        var versions: List<ConfigObjectNetwork<ConfigVersionNetwork>>? = null
        var lastUpdate: List<ConfigObjectNetwork<Long>>? = null
        var tiles: List<ConfigObjectNetwork<ConfigTileNetwork>>? = null
        var melririx: ConfigMelririxNetwork? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a list throws here at once. If a key repeats, only the last
                // value read is kept.
                0 -> versions = listOfConfigObjectNetworkOfConfigVersionNetworkAdapter
                    .fromJson(reader) ?: throw Util.unexpectedNull(
                    "versions",
                    "versions", reader
                )

                1 -> lastUpdate = listOfConfigObjectNetworkOfLongAdapter
                    .fromJson(reader) ?: throw Util.unexpectedNull(
                    "lastUpdate",
                    "lastUpdate",
                    reader
                )

                2 -> tiles = listOfConfigObjectNetworkOfConfigTileNetworkAdapter
                    .fromJson(reader) ?: throw Util.unexpectedNull(
                    "tiles", "tiles",
                    reader
                )

                // Melririx parses as a nested object through its own adapter, under the same null
                // rules.
                3 -> melririx = configMelririxNetworkAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull("melririx", "melririx", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested arrays and objects included, so
                    // the reader lands on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        return ConfigNetwork(
            versions = versions
                ?: throw Util.missingProperty("versions", "versions", reader),
            lastUpdate = lastUpdate
                ?: throw Util.missingProperty("lastUpdate", "lastUpdate", reader),
            tiles = tiles
                ?: throw Util.missingProperty("tiles", "tiles", reader),
            melririx = melririx
                ?: throw Util.missingProperty("melririx", "melririx", reader)
        )
    }

    /**
     * All four keys always appear in the output, because each property is non-null. An empty list
     * is written as [].
     */
    override fun toJson(writer: JsonWriter, value: ConfigNetwork?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Fields are written in a fixed order: versions, lastUpdate, tiles, melririx.
        writer.beginObject()
        writer.name("versions")
        listOfConfigObjectNetworkOfConfigVersionNetworkAdapter.toJson(
            writer,
            value.versions
        )
        writer.name("lastUpdate")
        listOfConfigObjectNetworkOfLongAdapter.toJson(
            writer,
            value.lastUpdate
        )
        writer.name("tiles")
        listOfConfigObjectNetworkOfConfigTileNetworkAdapter.toJson(
            writer,
            value.tiles
        )
        writer.name("melririx")
        configMelririxNetworkAdapter.toJson(writer, value.melririx)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(")
        append("ConfigNetwork")
        append(')')
    }
}
