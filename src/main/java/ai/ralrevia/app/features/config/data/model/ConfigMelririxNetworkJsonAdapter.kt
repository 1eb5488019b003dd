/*
 * Reads and writes ConfigMelririxNetwork as a JSON object with one required "speakers" array. Each
 * array element goes to the ConfigObjectNetwork adapter, with ConfigMelririxSpeakerNetwork as its
 * value type. fromJson walks the object's names, keeps the last "speakers" it sees and skips any
 * other name. It checks that "speakers" was present only after the closing brace. toJson writes
 * that single field back.
 */
package ai.ralrevia.app.features.config.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ConfigMelririxNetworkJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConfigMelririxNetwork>() {
    private val options: JsonReader.Options = JsonReader.Options.of("speakers")

    /**
     * A single adapter built up front for List<ConfigObjectNetwork<ConfigMelririxSpeakerNetwork>>,
     * so each element goes through the generic wrapper adapter.
     */
    private val listOfConfigObjectNetworkOfConfigMelririxSpeakerNetworkAdapter:
        JsonAdapter<List<ConfigObjectNetwork<ConfigMelririxSpeakerNetwork>>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Types.newParameterizedType(
                    ConfigObjectNetwork::class.java,
                    ConfigMelririxSpeakerNetwork::class.java
                )
            ), emptySet(),
            "speakers"
        )

    /**
     * Example: {"speakers":[{"name":"a","value":{"status":true}}],"x":1} yields one speaker and
     * drops "x". {"speakers":[]} yields an empty list. A missing "speakers" key throws after
     * endObject.
     */
    override fun fromJson(reader: JsonReader): ConfigMelririxNetwork {
        var speakers: List<ConfigObjectNetwork<ConfigMelririxSpeakerNetwork>>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for speakers throws here at once, unlike an absent key. If the key
                // repeats, the later array replaces the earlier one.
                0 -> speakers = listOfConfigObjectNetworkOfConfigMelririxSpeakerNetworkAdapter
                    .fromJson(reader) ?: throw Util.unexpectedNull(
                    "speakers",
                    "speakers", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        return ConfigMelririxNetwork(
            speakers = speakers
                ?: throw Util.missingProperty("speakers", "speakers", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ConfigMelririxNetwork?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("speakers")
        listOfConfigObjectNetworkOfConfigMelririxSpeakerNetworkAdapter
            .toJson(writer, value.speakers)
        writer.endObject()
    }

    /**
     * The capacity 43 is the exact length of the text built here.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(")
        append("ConfigMelririxNetwork")
        append(')')
    }
}
