/*
 * Converts PaletteRemoveObjectTrackingNetwork to and from a JSON object whose single known key is
 * aiResponse. The nested object goes to the adapter Moshi supplies for
 * PaletteAIResponseRemoveObjectTrackingNetwork, which in turn passes result to its own nested
 * adapter, so one read walks all three levels. Errors from inner levels, such as a missing status,
 * propagate out of this fromJson.
 */
package ai.ralrevia.app.features.palette.removeObject.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION_ERROR")
class PaletteRemoveObjectTrackingNetworkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaletteRemoveObjectTrackingNetwork>() {

    /**
     * There is only one option, so selectName yields 0 or -1, and every other key is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("aiResponse")

    private val nullablePaletteAIResponseRemoveObjectTrackingNetworkAdapter:
            JsonAdapter<PaletteAIResponseRemoveObjectTrackingNetwork?> =
        moshi.adapter(
            PaletteAIResponseRemoveObjectTrackingNetwork::class.java,
            emptySet(), "aiResponse"
        )

    override fun toJson(writer: JsonWriter, value_: PaletteRemoveObjectTrackingNetwork?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("aiResponse")
        nullablePaletteAIResponseRemoveObjectTrackingNetworkAdapter.toJson(
            writer,
            value_.aiResponse
        )
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): PaletteRemoveObjectTrackingNetwork {
        var aiResponse: PaletteAIResponseRemoveObjectTrackingNetwork? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> aiResponse =
                    nullablePaletteAIResponseRemoveObjectTrackingNetworkAdapter.fromJson(reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // An empty object {} or one lacking aiResponse gives a wrapper with aiResponse null, not
        // an error.
        reader.endObject()
        return PaletteRemoveObjectTrackingNetwork(
            aiResponse = aiResponse
        )
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(" + "PaletteRemoveObjectTrackingNetwork" + ")"
}
