/*
 * Converts ConfigMelririxNetwork to and from a JSON object by handing each of its three
 * list-valued keys to its own Moshi adapter for a list of ConfigObjectNetwork entries. fromJson
 * collects values into nullable locals while walking the object's keys and skips keys it does not
 * know. It checks that every key was seen only after the object is closed. toJson writes the three
 * keys in a fixed order through the same adapters, which are looked up once per instance from the
 * constructor's Moshi and reused on every call.
 */
package ai.ralrevia.app.features.config.data.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

/**
 * Reads and writes ConfigMelririxNetwork; all three keys are required and none may be JSON null.
 */
class ConfigMelririxNetworkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfigMelririxNetwork>() {
    /**
     * The order here fixes the indices selectName returns: speakers is 0, contentShieldTimeout 1
     * and contentShieldError 2. The branches in fromJson rely on those numbers, so reordering the
     * names means renumbering the branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("speakers", "contentShieldTimeout",
            "contentShieldError")

    /**
     * Built from a parameterized type, so Moshi picks an element adapter for ConfigObjectNetwork
     * with ConfigMelririxSpeakerNetwork as its argument; the two fields below differ only in that
     * argument.
     */
    private val listOfConfigObjectNetworkOfConfigMelririxSpeakerNetworkAdapter:
            JsonAdapter<List<ConfigObjectNetwork<ConfigMelririxSpeakerNetwork>>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(
            ConfigObjectNetwork::class.java, ConfigMelririxSpeakerNetwork::class.java)), emptySet(),
            "speakers")

    private val listOfConfigObjectNetworkOfConfigContentShieldTimeoutNetworkAdapter:
            JsonAdapter<List<ConfigObjectNetwork<ConfigContentShieldTimeoutNetwork>>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(
            ConfigObjectNetwork::class.java, ConfigContentShieldTimeoutNetwork::class.java)),
            emptySet(), "contentShieldTimeout")

    private val listOfConfigObjectNetworkOfConfigContentShieldErrorNetworkAdapter:
            JsonAdapter<List<ConfigObjectNetwork<ConfigContentShieldErrorNetwork>>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(
            ConfigObjectNetwork::class.java, ConfigContentShieldErrorNetwork::class.java)),
            emptySet(), "contentShieldError")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ConfigMelririxNetwork {
        // Each local stays null until its key is read, so null after the loop means the key never
        // appeared.
        var speakers: List<ConfigObjectNetwork<ConfigMelririxSpeakerNetwork>>? = null
        var contentShieldTimeout: List<ConfigObjectNetwork<ConfigContentShieldTimeoutNetwork>>? = null
        var contentShieldError: List<ConfigObjectNetwork<ConfigContentShieldErrorNetwork>>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated key overwrites the earlier list. An empty JSON array gives an
                    // empty list, which passes the null check.
                    speakers = listOfConfigObjectNetworkOfConfigMelririxSpeakerNetworkAdapter.fromJson(reader)
                    if (speakers == null) {
                        throw Util.unexpectedNull("speakers", "speakers", reader)
                    }
                }
                1 -> {
                    contentShieldTimeout = listOfConfigObjectNetworkOfConfigContentShieldTimeoutNetworkAdapter.fromJson(reader)
                    if (contentShieldTimeout == null) {
                        throw Util.unexpectedNull("contentShieldTimeout", "contentShieldTimeout", reader)
                    }
                }
                2 -> {
                    contentShieldError = listOfConfigObjectNetworkOfConfigContentShieldErrorNetworkAdapter.fromJson(reader)
                    if (contentShieldError == null) {
                        throw Util.unexpectedNull("contentShieldError", "contentShieldError", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName returns -1 without consuming an unknown name, so skipName must
                    // run first. skipValue then discards the whole value, nested arrays and
                    // objects included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in argument order, so an object holding only contentShieldError
        // reports speakers as missing first.
        return ConfigMelririxNetwork(
            speakers = speakers ?: throw Util.missingProperty("speakers", "speakers", reader),
            contentShieldTimeout = contentShieldTimeout ?: throw Util.missingProperty("contentShieldTimeout", "contentShieldTimeout", reader),
            contentShieldError = contentShieldError ?: throw Util.missingProperty("contentShieldError", "contentShieldError", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ConfigMelririxNetwork?) {
        // Writing null is refused outright; callers that need null output must wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in this fixed order whatever order they were read in.
        writer.beginObject()
        writer.name("speakers")
        listOfConfigObjectNetworkOfConfigMelririxSpeakerNetworkAdapter.toJson(writer, value.speakers)
        writer.name("contentShieldTimeout")
        listOfConfigObjectNetworkOfConfigContentShieldTimeoutNetworkAdapter.toJson(writer, value.contentShieldTimeout)
        writer.name("contentShieldError")
        listOfConfigObjectNetworkOfConfigContentShieldErrorNetworkAdapter.toJson(writer, value.contentShieldError)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ConfigMelririxNetwork)"
}
